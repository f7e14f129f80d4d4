/*
 * Builds a bottom-sheet dialog for sharing an organization, taking content from
 * FellowShipDetailHeader. The constructor builds the dialog at once, and show only displays it. A
 * tap on a sheet item builds a ShareInfo from the header's org detail and picks a channel wrapper
 * from the item's ShareType. It then logs the tap, shares through the service handed to the click,
 * and dismisses the dialog. If the header, context or org detail is missing at construction, no
 * dialog exists and show does nothing.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailHeader;
import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.model.BuildWrapper;
import com.fenvolin.jalbelor.share.model.ShareInfo;
import com.fenvolin.jalbelor.share.model.ShareItem;
import com.fenvolin.jalbelor.share.model.ShareType;
import com.fenvolin.jalbelor.share.widget.ShareLayout;
import com.fenvolin.jalbelor.share.widget.bottomsheet.BottomSheetShareDialog;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;

import java.util.List;

/**
 * 分享对话框管理
 */
public class ShareDialogHelper {
    private Context context;
    private FellowShipDetailHeader header;
    /**
     * Stays null when setupShareDialog returns early; show and the click handler both check it.
     */
    private BottomSheetShareDialog shareDialog;

    public ShareDialogHelper(Context context, FellowShipDetailHeader header) {
        this.context = context;
        this.header = header;
        setupShareDialog();
    }

    /**
     * 设置分享对话框
     */
    private void setupShareDialog() {
        // Every field read below comes from getOrgDetail, so a missing detail means no dialog at
        // all.
        if (header == null || context == null || header.getOrgDetail() == null) return;

        shareDialog = new BottomSheetShareDialog.Builder(context, "org_detail")
                .addItemView(new BottomSheetShareDialog.ShareLayoutItemView("org_detail", "分享组织到",
                        1, buildShareItems()) {
                    @Override
                    public void onItemClick(final BottomSheetShareDialog dialog, ShareLayout parent, int position, ShareItem shareItem, IShareService shareService) {
                        // The base handling runs before this class builds its own share.
                        super.onItemClick(dialog, parent, position, shareItem, shareService);
                        ShareType shareType = shareItem.getShareType();
                        BuildWrapper wrapper = null;
                        // The org detail is read again at click time, so the share uses the
                        // header's state at the moment of the tap.
                        ShareInfo.Builder shareBuilder = ShareInfo.newBuilder("org_detail")
                                .setJumpUrl(header.getOrgDetail().getOrgDetailUrl());
                        shareBuilder.setTitle("欢迎关注"+header.getOrgDetail().getName());
                        String desc = header.getOrgDetail().getDescription();
                        // An empty description is replaced by the detail URL. For example, an org
                        // with no description shares its detail URL as the description text.
                        shareBuilder.setDesc(TextUtils.isEmpty(desc) ? header.getOrgDetail().getOrgDetailUrl():desc);

                        String imageUrl = header.getOrgDetail().getLogo();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            shareBuilder.setImage(imageUrl);
                        } else {
                            // A missing logo falls back to a fixed image.
                            shareBuilder.setImage("https://cdn.example/yunying-56b200000166a4f4c0bb0a02853e-unadjust_124_124.png");
                        }

                        switch (shareType) {
                            case IM_GROUPS:
                                // IM_GROUPS is the only channel that adds extra data, setting
                                // share type 21 and the org id as a string extension named orgId.
                                wrapper = shareBuilder.expand().imGroups()
                                        .setShareType(21)
                                        .putExtension("orgId", String.valueOf(header.getOrgDetail().getId()));
                                break;
                            case MOMENT: {
                                // Moments share with an empty description.
                                shareBuilder.setDesc("");
                                wrapper = shareBuilder.expand().moment();
                                break;
                            }
                            case WECHAT: {
                                wrapper = shareBuilder.expand().wechat();
                                break;
                            }
                            case QQ: {
                                wrapper = shareBuilder.expand().qq();
                                break;
                            }
                            case QZONE: {
                                wrapper = shareBuilder.expand().qzone();
                                break;
                            }
                            case WEIBO: {
                                wrapper = shareBuilder.expand().weibo();
                                break;
                            }
                            case OTHER: {
                                wrapper = shareBuilder.expand().other();
                                break;
                            }
                            case COPY_LINK: {
                                // The clipboard share clears the title and description, so only
                                // the org detail URL remains.
                                shareBuilder.setTitle("");
                                shareBuilder.setDesc("");
                                shareBuilder.setJumpUrl(header.getOrgDetail().getOrgDetailUrl());
                                wrapper = shareBuilder.expand().clipboard();
                                break;
                            }
                        }
                        // Logged on every tap with the org id and the item title, even when the
                        // ShareType matched no case and nothing is shared.
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503100,
                                String.valueOf(header.getOrgDetail().getId()),
                                null, shareItem.getTitle().toString());

                        // A ShareType outside these cases leaves wrapper null and sends nothing.
                        if (wrapper != null) {
                            shareService.share(context, wrapper.build());
                        }
                        // shareDialog is assigned only after create(), but taps can only happen
                        // once the dialog is shown, so by then the field is set.
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", null)
                .create();
    }

    /**
     * 构建分享项列表
     */
    private List<ShareItem> buildShareItems() {
        // The array order is the order items appear in the sheet.
        return ShareItem.newInstance(new ShareType[]{
                ShareType.IM_GROUPS,
                ShareType.COPY_LINK,
                ShareType.MOMENT,
                ShareType.WECHAT,
                ShareType.QQ,
                ShareType.QZONE,
                ShareType.WEIBO,
                ShareType.OTHER
        });
    }

    /**
     * 显示分享对话框
     */
    public void show() {
        if (shareDialog != null) {
            shareDialog.show();
        }
    }
}
