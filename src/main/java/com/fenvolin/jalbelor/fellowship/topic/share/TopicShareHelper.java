/*
 * Builds a bottom-sheet share dialog for a topic once, at construction, and shows it on demand.
 * The dialog's items come from a fixed list of share types. When one is tapped, the handler fills
 * a ShareInfo builder with the topic's link, name, description and icon and adjusts the fields for
 * that type. It then logs the choice with the topic id, passes the result to the share service and
 * dismisses the dialog. If the topic or context is null, no dialog is built and show does nothing.
 */
package com.fenvolin.jalbelor.fellowship.topic.share;

import android.content.Context;
import android.text.TextUtils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.topic.model.TopicInfoResult;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.model.BuildWrapper;
import com.fenvolin.jalbelor.share.model.ShareInfo;
import com.fenvolin.jalbelor.share.model.ShareItem;
import com.fenvolin.jalbelor.share.model.ShareType;
import com.fenvolin.jalbelor.share.widget.ShareLayout;
import com.fenvolin.jalbelor.share.widget.bottomsheet.BottomSheetShareDialog;

import java.util.List;

public class TopicShareHelper {

    private Context context;
    private BottomSheetShareDialog shareDialog;
    private TopicInfoResult.TopicInfoBean topicInfo;
    /**
     * Used only as an extension in the in-app group share.
     */
    private long orgId;

    public TopicShareHelper(Context context, TopicInfoResult.TopicInfoBean topicInfo, long orgId) {
        this.context = context;
        this.topicInfo = topicInfo;
        this.orgId = orgId;
        buildShareDialog();
    }

    private void buildShareDialog() {
        // Leaving shareDialog null here turns show into a no-op.
        if(topicInfo == null || context == null) {
            return;
        }
        shareDialog = new BottomSheetShareDialog.Builder(context, "org_topic_list")
                .addItemView(new BottomSheetShareDialog.ShareLayoutItemView("org_post_detail","分享话题到", 1, getShareItems()) {
                    @Override
                    public void onItemClick(BottomSheetShareDialog dialog, ShareLayout layout, int position, ShareItem item, IShareService share) {
                        // The base item handler runs before the share data is built.
                        super.onItemClick(dialog, layout, position, item, share);
                        ShareType shareType = item.getShareType();
                        ShareInfo.Builder shareInfoBuilder = ShareInfo.newBuilder("org_topic_list")
                                .setJumpUrl(topicInfo.shareUrl);
                        shareInfoBuilder.setTitle(topicInfo.name);
                        String topicDesc = topicInfo.description;
                        // An empty description falls back to the share link as the text.
                        shareInfoBuilder.setDesc(TextUtils.isEmpty(topicDesc) ? topicInfo.shareUrl : topicDesc);
                        shareInfoBuilder.setImage("https://images.example/topic_share_icon.png");
                        BuildWrapper build = null;
                        switch (shareType) {
                            case IM_GROUPS:
                                // Group sharing sets share type 25 and carries the org and topic
                                // ids as string extensions.
                                build =shareInfoBuilder.expand().imGroups().setShareType(25)
                                        .putExtension("orgId", String.valueOf(orgId))
                                        .putExtension("topicId", String.valueOf(topicInfo.id));
                                break;
                            case QZONE:
                                build =shareInfoBuilder.expand().qzone();
                                break;
                            case MOMENT:
                                // This target clears the description, leaving the title, link and
                                // image.
                                shareInfoBuilder.setDesc("");
                                build =shareInfoBuilder
                                        .expand().moment();
                                break;
                            case WECHAT:
                                build = shareInfoBuilder.expand().wechat();
                                break;
                            case COPY_LINK:
                                // Copy link blanks the title and description and sets the link
                                // again, leaving the link as the only text field filled.
                                shareInfoBuilder.setTitle("");
                                shareInfoBuilder.setDesc("");
                                shareInfoBuilder.setJumpUrl(topicInfo.shareUrl);
                                build = shareInfoBuilder.expand().clipboard();
                                break;
                            case WEIBO:
                                build =shareInfoBuilder.expand().weibo();
                                break;
                            case QQ:
                                build =shareInfoBuilder.expand().qq();
                                break;
                            case OTHER:
                                build =shareInfoBuilder.expand().other();
                                break;
                            // Any other type leaves build null, so nothing is shared, but the
                            // choice is still logged and the dialog is still closed.
                            default:
                                //Intentionally empty
                        }
                        // The tapped item's title goes in the extras next to the topic id.
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503121, String.valueOf(topicInfo.id), null, item.getTitle().toString());

                        if(build != null) {
                            share.share(context, build.build());
                        }

                        // The field is read at click time; it has been assigned by then, because
                        // create returns before the dialog can be shown.
                        if(shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private List<ShareItem> getShareItems() {
        // The fixed set of targets offered in the sheet; each one has its own case in the click
        // handler's switch.
        ShareType[] shareTypes = new ShareType[]{ShareType.IM_GROUPS, ShareType.COPY_LINK, ShareType.MOMENT, ShareType.WECHAT,ShareType.QQ, ShareType.QZONE, ShareType.WEIBO, ShareType.OTHER};
        return ShareItem.newInstance(shareTypes);
    }

    public void show() {
        if (shareDialog != null) {
            shareDialog.show();
        }
    }
}
