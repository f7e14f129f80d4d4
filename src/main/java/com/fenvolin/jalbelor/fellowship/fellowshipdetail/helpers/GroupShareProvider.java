/*
 * Builds a share sheet for a group and turns a tapped item into a share request. getShareItems
 * supplies eight fixed entries, and onItemClick passes a tap to shareItem and then dismisses the
 * sheet. shareItem fills a ShareInfo builder from the GroupShareBean set through setShareBean. It
 * then picks a channel and sends the result through the share service found by ServiceLocator. The
 * one entry without a shareType instead opens an in-app page with a Bundle. The type given at
 * construction picks the share key and decides whether channel taps are logged to stats.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupShareBean;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.view.share.ShareItem2;
import com.fenvolin.jalbelor.fellowship.view.share.ShareProvider;
import com.fenvolin.jalbelor.share.api.ShareHandleCallback;
import com.fenvolin.jalbelor.share.model.BuildWrapper;
import com.fenvolin.jalbelor.share.model.ShareInfo;
import com.fenvolin.jalbelor.share.model.ShareInfoClipboard;
import com.fenvolin.jalbelor.share.model.ShareType;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享提供者
 */
public class GroupShareProvider extends ShareProvider {
    /**
     * Passed to the share service and to the page opener; while null, onItemClick ignores every
     * tap.
     */
    private Context context;
    private int type; // 为 0 时使用 org_baotuan_group 并上报统计

    /**
     * Must be set through setShareBean before any tap takes effect; onItemClick drops taps while
     * it is null.
     */
    private GroupShareBean shareBean;

    public GroupShareProvider(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setShareBean(GroupShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public List<ShareItem2> getShareItems() {
        return buildShareItems();
    }

    @Override
    public String getTitle() {
        return "分享群组到";
    }

    /**
     * The list order is the order shown. The item left without a shareType is dispatched by title in
     * shareItem, so the "微店群聊" label also works as a key.
     */
    private List<ShareItem2> buildShareItems() {
        List<ShareItem2> shareItems = new ArrayList<>();
        ShareItem2 item1 = new ShareItem2("微店群聊", R.drawable.fs_share_wd_im_group);
        ShareItem2 item2 = new ShareItem2("复制链接", R.drawable.fs_shop_copy_link);
        ShareItem2 item3 = new ShareItem2("朋友圈", R.drawable.fs_shop_share_moments);
        ShareItem2 item4 = new ShareItem2("微信好友", R.drawable.fs_shop_share_wechat);
        ShareItem2 item5 = new ShareItem2("QQ好友", R.drawable.fs_shop_share_qq);
        ShareItem2 item6 = new ShareItem2("QQ空间", R.drawable.fs_shop_share_qzone);
        ShareItem2 item7 = new ShareItem2("新浪微博", R.drawable.fs_shop_share_weibo);
        ShareItem2 item8 = new ShareItem2("其他", R.drawable.fs_shop_share_other);
        item2.shareType = ShareType.COPY_LINK;
        item3.shareType = ShareType.MOMENT;
        item4.shareType = ShareType.WECHAT;
        item5.shareType = ShareType.QQ;
        item6.shareType = ShareType.QZONE;
        item7.shareType = ShareType.WEIBO;
        item8.shareType = ShareType.OTHER;

        shareItems.add(item1);
        shareItems.add(item2);
        shareItems.add(item3);
        shareItems.add(item4);
        shareItems.add(item5);
        shareItems.add(item6);
        shareItems.add(item7);
        shareItems.add(item8);
        return shareItems;
    }

    @Override
    public void onItemClick(ShareItem2 shareItem) {
        // Any missing piece makes the tap a no-op, and the sheet then stays open because dismiss
        // is skipped too.
        if (shareBean == null || context == null || shareItem == null) {
            return;
        }
        shareItem(shareItem);
        // Runs after shareItem returns, so the sheet closes even when no share was sent, for
        // example when the share service is null.
        dismiss();
    }

    /**
     * Callers that skip onItemClick must already have set shareBean, because every path below
     * reads it without a null check.
     */
    public void shareItem(ShareItem2 shareItem) {
        ShareType shareType = shareItem.shareType;
        ShareInfo.Builder shareBuilder = null;
        BuildWrapper preBuilder = null;

        // type 0 gives the key org_baotuan_group; any other value, including 1 or -1, gives
        // org_baotuan_group_success.
        shareBuilder = ShareInfo.newBuilder(type == 0 ? "org_baotuan_group" : "org_baotuan_group_success");
        shareBuilder.setTitle(shareBean.getTitle()).setDesc(shareBean.getDesc());

        String imageUrl = shareBean.getImage();
        // An empty or null bean image falls back to a fixed image, so every share carries an
        // image.
        if (!TextUtils.isEmpty(imageUrl)) {
            shareBuilder.setImage(imageUrl);
        } else {
            shareBuilder.setImage("https://cdn.example/yunying-56b200000166a4f4c0bb0a02853e-unadjust_124_124.png");
        }

        shareBuilder.setJumpUrl(shareBean.getJumpUrl());

        if (shareType != null) {
            switch (shareType) {
                case MOMENT: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "朋友圈");
                    }
                    // The moment channel goes out with an empty description, which replaces the
                    // one set from the bean above.
                    shareBuilder.setDesc("");
                    preBuilder = shareBuilder.expand().moment();
                    break;
                }

                case WECHAT: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "微信好友");
                    }
                    preBuilder = shareBuilder.expand().wechat();
                    break;
                }

                case QQ: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "QQ好友");
                    }
                    preBuilder = shareBuilder.expand().qq();
                    break;
                }

                case QZONE: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "QQ空间");
                    }
                    preBuilder = shareBuilder.expand().qzone();
                    break;
                }

                case WEIBO: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "新浪微博");
                    }
                    preBuilder = shareBuilder.expand().weibo();
                    break;
                }
                case OTHER: {
                    if (type == 0) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503083, null, null, "其他");
                    }
                    preBuilder = shareBuilder.expand().other();
                    break;
                }
                case COPY_LINK: {
                    // COPY_LINK logs no stats. The suffix comes from app config under share,
                    // url_suffix, copy and defaults to "wfr=copy". It is added to the bean's jump
                    // URL, overriding the URL set earlier.
                    String prefix = "wfr=copy";
                    String copy = AppConfigAgent.getConfigParamsByDefault(Framework.appContext(), prefix, new String[]{"share", "url_suffix", "copy"});
                    shareBuilder.setJumpUrl(WDWebPageHelper.addH5Params(shareBean.getJumpUrl(), copy));
                    preBuilder = shareBuilder.expand().clipboard();
                }
                break;
            }

            // With no share service, or a channel that left preBuilder null, nothing is sent and
            // no message is shown.
            if (ServiceLocator.getShareService() != null && preBuilder != null) {
                ServiceLocator.getShareService().share(context, preBuilder.build(), new ShareHandleCallback(context) {
                    @Override public void onFinished(ShareInfo shareInfo, CharSequence channelName) {
                        // Clipboard results show this class's own copy toasts; every other channel
                        // falls back to the callback's default handling.
                        if (shareInfo instanceof ShareInfoClipboard) {
                            WDToastUtils.show(Framework.appContext(), R.string.fs_share_copy_link_success);
                        } else {
                            super.onFinished(shareInfo, channelName);
                        }
                    }

                    @Override public void onFailed(ShareInfo shareInfo, CharSequence channelName) {
                        if (shareInfo instanceof ShareInfoClipboard) {
                            WDToastUtils.show(Framework.appContext(), R.string.fs_clipboard_fail);
                        } else {
                            super.onFailed(shareInfo, channelName);
                        }
                    }
                });
            }
        } else {
            // Only the first entry reaches this branch, because it is the only one built without a
            // shareType. Its title must stay exactly equal to this string, or the tap does
            // nothing.
            if ("微店群聊".equals(shareItem.title)) {
                // 分享微店群聊
                Bundle bundle = new Bundle();
                bundle.putInt("key_user_relation", 1);
                bundle.putString("mainTitle", shareBean.getTitle());
                bundle.putString("title", shareBean.getDesc());
                bundle.putString("image", shareBean.getImage());
                bundle.putString("url", shareBean.getJumpUrl());
                bundle.putInt("shareType", 4);
                bundle.putInt("type", 2);
                ServiceLocator.getBoostbusService().openPage(context, "CRMShareIMPage", bundle);
            }
        }
    }
}
