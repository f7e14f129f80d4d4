/*
 * Builds a bottom-sheet share dialog for one post and, when a share target is tapped, fills a
 * share request from the post's data and passes it to the share service. The constructor stores
 * the context, post data and post id, then builds the dialog at once, so show() only has to
 * display it. Each tap sets the common title, description, image and jump URL, then applies
 * per-target changes, logs a stats event, shares and dismisses. The tap handler reads the
 * shareDialog field to dismiss, so the dialog it closes is whichever one that field holds at tap
 * time.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.postdetail.model.PostDetail;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.model.BuildWrapper;
import com.fenvolin.jalbelor.share.model.ShareInfo;
import com.fenvolin.jalbelor.share.model.ShareItem;
import com.fenvolin.jalbelor.share.model.ShareType;
import com.fenvolin.jalbelor.share.widget.ShareLayout;
import com.fenvolin.jalbelor.share.widget.bottomsheet.BottomSheetShareDialog;

import java.util.List;

public class PostDetailShareHelper {

    private Context context;

    private BottomSheetShareDialog shareDialog;

    /**
     * Read when an item is tapped, not when the dialog is built, so the share uses the values at
     * tap time.
     */
    private PostDetail.DataInfo dataInfo;

    private long postId;

    public PostDetailShareHelper(Context context, PostDetail.DataInfo dataInfo, long postId) {
        this.context = context;
        this.dataInfo = dataInfo;
        this.postId = postId;
        // The dialog must exist before show() can display anything.
        createDialog();
    }

    /**
     * Calling this again builds a new dialog and overwrites the field; the earlier dialog is not
     * dismissed here.
     */
    public void createDialog() {
        shareDialog = (new BottomSheetShareDialog.Builder(context, "org_post_detail")
                .addItemView(new BottomSheetShareDialog.ShareLayoutItemView("org_post_detail", "分享帖子到",
                        1, createShareItems()) {
                    @Override
                    public void onItemClick(BottomSheetShareDialog dialog, ShareLayout shareLayout, int position, ShareItem item, IShareService shareService) {
                        super.onItemClick(dialog, shareLayout, position, item, shareService);
                        // Stays null when the tapped type matches no case below, and then nothing
                        // is shared, although the stats log and dismiss still run.
                        BuildWrapper buildWrapper = null;
                        ShareType shareType = item.getShareType();
                        ShareInfo.Builder builder = ShareInfo.newBuilder("org_post_detail")
                                .setJumpUrl(dataInfo.getH5ShareUrl());
                        builder.setTitle(dataInfo.getTitle());
                        String content = dataInfo.getContent();
                        // An empty post body falls back to the share URL as the description.
                        builder.setDesc(TextUtils.isEmpty(content) ? dataInfo.getH5ShareUrl() : content);
                        String imgUrl = dataInfo.getImgUrl();
                        // With no post image, a fixed default image is used, so every share
                        // carries an image.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            builder.setImage(imgUrl);
                        } else {
                            builder.setImage("https://cdn.example/share_default_124_124.png");
                        }
                        switch (shareType) {
                            case IM_GROUPS:
                                // IM group shares also carry the post id as an extension string,
                                // for example post 42 becomes "42".
                                buildWrapper = builder.expand().imGroups().setShareType(22)
                                        .putExtension("postId", String.valueOf(postId));
                                break;
                            case MOMENT:
                                // Moment shares clear the description and keep the title, image
                                // and URL.
                                builder.setDesc("");
                                buildWrapper = builder.expand().moment();
                                break;
                            case WECHAT:
                                buildWrapper = builder.expand().wechat();
                                break;
                            case QQ:
                                buildWrapper = builder.expand().qq();
                                break;
                            case QZONE:
                                buildWrapper = builder.expand().qzone();
                                break;
                            case WEIBO:
                                buildWrapper = builder.expand().weibo();
                                break;
                            case COPY_LINK:
                                // Copy-link clears title and description, so the clipboard share
                                // is built from the jump URL alone.
                                builder.setTitle("");
                                builder.setDesc("");
                                // This sets the same URL the builder was created with.
                                builder.setJumpUrl(dataInfo.getH5ShareUrl());
                                buildWrapper = builder.expand().clipboard();
                                break;
                            case OTHER:
                                buildWrapper = builder.expand().other();
                                break;
                        }
                        // Logged for every tap, with the post id and the tapped item's title,
                        // before the share runs.
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503101, String.valueOf(postId), null, item.getTitle().toString());
                        if (buildWrapper != null) {
                            shareService.share(context, buildWrapper.build());
                        }
                        // By tap time the field holds the created dialog, because create()
                        // finishes before any item can be tapped.
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消", null)).create();
    }

    private List<ShareItem> createShareItems() {
        // The array order is the order the targets appear in the sheet, and each of the eight
        // types has a case in the tap handler.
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
     * Does nothing if the dialog was not created.
     */
    public void show() {
        if (shareDialog != null) {
            this.shareDialog.show();
        }
    }

}
