/*
 * Shows one post in detail. A header holds a web view with the post body, followed by a paged list
 * of comments. A bottom bar carries the comment, like and collect counts, and another bar shows
 * the post's circle. The fragment is the view half of an MVP pair: onViewCreated asks the
 * presenter for the post, showPostDetail adds the web-view header, and that header's load-finished
 * callback requests the first page of comments, which arrive through showComments. Headers, the
 * sort helper and the share helper are created lazily and reused until handleMessage drops them
 * for a full reload. A local broadcast with the action refresh_data calls loadPostDetail(false).
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.utils.loader.page.OnPageLoaderListener;
import com.fenvolin.lib.design.utils.loader.page.PageLoader;
import com.fenvolin.lib.design.widget.PageLoadFooterView;
import com.fenvolin.lib.design.widget.bottomsheet.BottomSheetSelectorDialog;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postdetail.dialog.CommentOperateDialog;
import com.fenvolin.jalbelor.fellowship.postdetail.dialog.CommentSortPopupDialogHelper;
import com.fenvolin.jalbelor.fellowship.postdetail.dialog.PostDetailShareHelper;
import com.fenvolin.jalbelor.fellowship.postdetail.holder.CommentContentHolder;
import com.fenvolin.jalbelor.fellowship.postdetail.holder.CommentContnetHeader;
import com.fenvolin.jalbelor.fellowship.postdetail.holder.ManagePostHolder;
import com.fenvolin.jalbelor.fellowship.postdetail.holder.PostWebViewHeader;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.fellowship.postdetail.model.ManagePost;
import com.fenvolin.jalbelor.fellowship.postdetail.model.PostDetail;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.view.BlankFooter;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as PageLoader's listener. PageLoader calls onLoad when the
 * list needs a further page of comments.
 */
public class PostDetailViewer extends ViewerFragment<PostDetailMvp.PostDetailPresenter> implements OnPageLoaderListener, PostDetailMvp.PostDetailView {
    @BindView(R.id.bottom_bar)
    View view;
    @BindView(R.id.post_detail_comment)
    TextView post_detail_comment;
    @BindView(R.id.post_detail_like)
    TextView post_like_tv;
    @BindView(R.id.post_detail_fav)
    TextView post_fav_tv;
    @BindView(R.id.post_fav)
    View fav_layout;
    @BindView(R.id.post_like)
    View like_layout;
    @BindView(R.id.post_detail_content)
    RecyclerView post_detail_content;
    @BindView(R.id.goto_org)
    TextView goto_org;
    @BindView(R.id.btn_follow)
    Button btn_follow;
    @BindView(R.id.org_bar)
    View org_bar;
    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.org_logo)
    ImageView org_logo;
    /**
     * Its data set holds only comments. The web-view header, comment header and blank placeholder
     * live in its attachment, so getDataCount counts comments alone.
     */
    private AbsAdapter<CommentResult.DataInfo.CommentsInfo> commentAdapter;
    private LinearLayoutManager layoutManager;
    private PageLoadFooterView footerView;
    private PostWebViewHeader webViewHeader;
    private CommentContnetHeader commentHeader;
    private BlankFooter blankFooter;
    private PageLoader pageLoader;

    /**
     * Becomes true in the web header's load callback and is never set back to false here. Until
     * then, like, collect, new-comment and menu actions do nothing.
     */
    private boolean dataLoaded;
    private boolean favorInProgress = false;
    /**
     * The sort in effect for comment requests. It is set to the presenter's first sort type when
     * the page finishes loading or the sort helper is built, and replaced when the user picks
     * another. onLoad and the sort-click handler read it without a null check.
     */
    private CommentResult.DataInfo.Sort currentSort;
    private CommentSortPopupDialogHelper sortDialogHelper;
    private PostDetailShareHelper shareDialog;
    /**
     * Tells the next showPostDetail to invalidate the options menu. Audit, shield or unshield
     * actions and a full reload set it, since they can change which items apply.
     */
    boolean menuNeedsRefresh = false;
    private LocalBroadcastManager broadcastManager;
    RefreshReceiver refreshReceiver;
    /**
     * Limits the jump to a preselected comment, and its reply dialog, to the first first-page
     * comment delivery after the view is created.
     */
    private boolean firstLoad;
    /**
     * Set when a smooth scroll toward the comment section starts from a position the visible range
     * does not reach. The scroll listener then finishes the job by aligning that item with the
     * top.
     */
    private boolean scrollPending = false;
    /**
     * Adapter position the comment button scrolls to. Both scrollToCommentPosition and the scroll
     * listener use it.
     */
    private int anchorPosition = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FellowshipTracker.logPageEnter("PostDetailPage");
        setTitle("帖子详情");
        // The menu stays off until showPostDetail, because onPrepareOptionsMenu builds items from
        // the presenter's detail.
        setHasOptionsMenu(false);
        commentAdapter = new AbsAdapter<>(getActivity(), CommentContentHolder.class);
        layoutManager = new LinearLayoutManager(getContext());
        post_detail_content.setLayoutManager(layoutManager);
        post_detail_content.setAdapter(commentAdapter);
        footerView = new PageLoadFooterView(getContext());
        footerView.setEndText("已经到底了哦");
        // The footer shows paging state. This fragment receives onLoad for each further page.
        pageLoader = PageLoader.newBuilder(post_detail_content)
                .setFooterView(footerView)
                .setOnPageLoaderListener(this)
                .build();
        // Comment holders send string messages (reply, usefull, shield, like). They all go to
        // onCommentAction together with the row position and item.
        commentAdapter.setMessageHandler(new AbsAdapter.MessageHandler<CommentResult.DataInfo.CommentsInfo>() {
            @Override
            public void handlerMessage(String msg, int position, CommentResult.DataInfo.CommentsInfo item, Bundle data) {
                dispatchComment(msg, position, item, data);
            }

            public void dispatchComment(String msg, int pos, CommentResult.DataInfo.CommentsInfo commentsInfo, Bundle data) {
                onCommentAction(msg, pos, commentsInfo);
            }
        });
        // Completes a pending jump. When the smooth scroll toward the anchor makes it the last
        // visible item while moving down, the list scrolls by that child's top so it lands at the
        // top. Example: a child top of 640 px gives smoothScrollBy(0, 640). The flag is cleared
        // only when the child exists, so a later scroll event can retry.
        post_detail_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager.findLastVisibleItemPosition();
                if (scrollPending && position == anchorPosition && dy > 0) {
                    View view = post_detail_content.getChildAt(anchorPosition);
                    if (view != null) {
                        scrollPending = false;
                        int top = view.getTop();
                        post_detail_content.smoothScrollBy(0, top);
                    }
                }
            }
        });
        // Starts the chain: detail, then showPostDetail, then header page load, then comments.
        getPresenter().loadPostDetail(true);
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_data");
        // A view made again without onDestroy drops the receiver of the earlier view first.
        if (refreshReceiver != null) {
            broadcastManager.unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new RefreshReceiver();
        broadcastManager.registerReceiver(refreshReceiver, intentFilter);
        // Re-armed on every view creation, so a recreated view can jump to the selected comment
        // again.
        firstLoad = true;
    }

    /**
     * Maps holder messages to presenter calls plus tracking events. Each toggle is derived from
     * the item's current state, and a message matching no branch is ignored.
     */
    private void onCommentAction(String msg, int pos, CommentResult.DataInfo.CommentsInfo commentsInfo) {
        if (TextUtils.equals("reply", msg)) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503022, String.valueOf(getPresenter().getPostId()));
            showCommentOperateDialog(commentsInfo, pos);
        } else if (TextUtils.equals("usefull", msg)) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503023, String.valueOf(getPresenter().getPostId()));
            // favorInProgress allows one favor request at a time. onCommentFavored clears it for
            // an in-range position, onCommentFavorFailed after a failed request.
            if (!favorInProgress) {
                // favored 1 sends -1 (undo); favored 0, or any other value, sends 1. The position
                // is passed along so onCommentFavored can update that row.
                int favor = commentsInfo.getFavored() != 1 ? 1 : -1;
                getPresenter().favorComment(favor, commentsInfo.getId(), pos);
                favorInProgress = true;
            }
        } else if (TextUtils.equals(msg, "shield")) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503027, String.valueOf(getPresenter().getPostId()));
            // Status -1 sends 1 and status 0 sends -1. Any other status sends nothing and only
            // logs.
            if (commentsInfo.getStatus() == -1) {
                getPresenter().forbidComment(commentsInfo.getId(), 1, pos);
            } else if (commentsInfo.getStatus() == 0) {
                getPresenter().forbidComment(commentsInfo.getId(), -1, pos);
            } else {
                logger.e("shield type error");
            }
        } else if (TextUtils.equals(msg, "like")) {
            // Elite 1 sends -1 and elite 0 sends 1. Other values only log.
            if (commentsInfo.getElite() == 1) {
                getPresenter().eliteComment(commentsInfo.getId(), -1, pos);
            } else if (commentsInfo.getElite() == 0) {
                getPresenter().eliteComment(commentsInfo.getId(), 1, pos);
            } else {
                logger.e("elite type error");
            }
        }
    }

    /**
     * Picks a scroll by where targetPos lies against the visible range. Before the first visible
     * item: smooth-scroll to the anchor. After the first and up to the last: scroll by that
     * child's top. At the first visible position or past the last: smooth-scroll to the anchor and
     * set scrollPending. Example: first 0, last 2, target 1 gives child 1's top.
     */
    private void scrollToCommentPosition(RecyclerView recyclerView, int targetPos) {
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();

        if (targetPos < firstPos) {
            smoothScrollToPosition(anchorPosition);
        } else if (targetPos <= lastPos && targetPos > firstPos) {
            // getChildAt counts from the first visible child, so the adapter position becomes a
            // child index. Example: firstPos 3 and targetPos 5 give child 2.
            int movePos = targetPos - firstPos;
            if (movePos >= 0 && movePos < recyclerView.getChildCount()) {
                if (recyclerView.getChildAt(movePos) != null) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePos).getTop());
                }
            }
        } else {
            smoothScrollToPosition(anchorPosition);
            // Set after the scroll starts. The scroll listener aligns the anchor once it becomes
            // the last visible item while moving down.
            scrollPending = true;
        }
    }

    /**
     * Each call builds a new PostDetailScroller aimed at the given adapter position and hands it
     * to the layout manager.
     */
    private void smoothScrollToPosition(int targetPos) {
        PostDetailScroller postDetailScroller = new PostDetailScroller(getContext());
        postDetailScroller.setTargetPosition(targetPos);
        layoutManager.startSmoothScroll(postDetailScroller);
    }

    /**
     * Runs only while no header exists. Later detail deliveries keep the current header and its
     * URL, and handleMessage nulls the field so the next delivery builds a new one.
     */
    private void addWebViewHeader(PostDetail.DataInfo dataInfo) {
        if (webViewHeader == null) {
            webViewHeader = new PostWebViewHeader(getContext(), post_detail_content, getActivity(), dataInfo.getUrl());
            // Load time is taken from header creation on the monotonic clock. Example: 2350 ms
            // elapsed gives 2.35 in the event.
            final long startTime = SystemClock.elapsedRealtime();
            webViewHeader.setCallback(new PostWebViewHeader.PageLoadListener() {
                @Override
                public void onLoadFinished() {
                    logger.e("webviewonLoadFinsh");
                    float time = (SystemClock.elapsedRealtime() - startTime) / 1000.0f;
                    FellowshipTracker.logEvent("Post_Detail_H5_Load_Success", "time", time);
                    // Runs 150 ms after the page reports finished, posted through the
                    // RecyclerView. It hides the loading overlay, unlocks the actions and fetches
                    // comments.
                    post_detail_content.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            dataLoaded = true;
                            // The sort resets to the presenter's first type on each finished load.
                            // get(0) needs a non-empty list.
                            currentSort = getPresenter().getSortTypes().get(0);
                            // 在这里重新显示pageloderView
                            pageLoader.setLoading(1);
                            // false asks for the first page, so showComments replaces the data
                            // set.
                            getPresenter().loadComments(false, currentSort.getType());
                        }
                    }, 150);
                }
            });
            // Added to the attachment, then the whole list is redrawn so the header appears.
            commentAdapter.getAttachment().addHeader(webViewHeader);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the no-comments placeholder once and adds it through addHeader. Callers set its
     * visibility.
     */
    private void addBlankFooter() {
        if (blankFooter == null) {
            blankFooter = new BlankFooter(getContext(), post_detail_content);
            blankFooter.setText("还没有评论");
            commentAdapter.getAttachment().addHeader(blankFooter);
        }
    }

    /**
     * Creates the comment header, with its sort button, once. The click handler returns early if
     * the fragment is no longer attached.
     */
    private void addCommentHeader() {
        if (commentHeader == null) {
            commentHeader = new CommentContnetHeader(getContext(), post_detail_content, new CommentContnetHeader.OnSortClickListener() {
                @Override
                public void onSortClick(View view) {
                    if (!isAdded() || isDetached()) {
                        return;
                    }
                    // Sort type 1 logs one label and any other type logs the other, before the
                    // popup opens.
                    if (currentSort.getType() == 1) {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503021, String.valueOf(getPresenter().getPostId()), null, "正序");
                    } else {
                        FellowshipStats.sendLogWithExtras(R.string.flurry_0503021, String.valueOf(getPresenter().getPostId()), null, "倒序");
                    }
                    showSortPopup(view);
                }
            });
            commentAdapter.getAttachment().addHeader(commentHeader);
        }
    }

    /**
     * Passes true when the last visible position is above 3 and false otherwise. Example: last
     * visible 5 gives show(true, …), and 2 gives show(false, …). Nothing opens before
     * prepareSortHelper has built the helper.
     */
    public void showSortPopup(View anchor) {
        if (layoutManager.findLastVisibleItemPosition() > 3) {
            if (sortDialogHelper != null) {
                sortDialogHelper.show(true, anchor, currentSort);
            }
        } else {
            if (sortDialogHelper != null) {
                sortDialogHelper.show(false, anchor, currentSort);
            }
        }
    }

    /**
     * Rebuilt from scratch each time. With role 1 or 2, the author gets edit, delete and more, and
     * others get share (when status allows) and more. With any other role, the author gets edit,
     * delete and share, and others only share. With no detail, the menu stays empty.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (getPresenter().getPostDetail() != null) {
            if (getPresenter().getPostDetail().getRole() == 2 || getPresenter().getPostDetail().getRole() == 1) {
                if (getPresenter().getPostDetail().getIsAuthor()) {
                    addMenuItem(menu, "编辑", R.drawable.fs_post_detail_edit);
                    addMenuItem(menu, "删除", R.drawable.fs_post_detail_delete);
                    addMenuItem(menu, "更多", R.drawable.fs_post_detail_more);
                } else {
                    addShareMenuItem(menu);
                    addMenuItem(menu, "更多", R.drawable.fs_post_detail_more);
                }
            } else {
                if (getPresenter().getPostDetail().getIsAuthor()) {
                    addMenuItem(menu, "编辑", R.drawable.fs_post_detail_edit);
                    addMenuItem(menu, "删除", R.drawable.fs_post_detail_delete);
                    addShareMenuItem(menu);
                } else {
                    addShareMenuItem(menu);
                }
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Share is offered only when the status is none of -1, 0 and -2. Example: status 1 adds it and
     * status 0 does not. The caller must have checked that the detail is non-null.
     */
    public void addShareMenuItem(Menu menu) {
        int status = getPresenter().getPostDetail().getStatus();
        if (status != -1 && status != 0 && status != -2) {
            addMenuItem(menu, "分享", R.drawable.fs_share_icon);
        }
    }

    /**
     * Not gated on dataLoaded; it scrolls toward the comment section whenever tapped.
     */
    @OnClick(R.id.post_detail_comment)
    void postCommentClick() {
        FellowshipStats.sendLogWithDesc(R.string.flurry_0503025, String.valueOf(getPresenter().getPostId()));
        scrollToCommentPosition(post_detail_content, anchorPosition);
    }

    @OnClick(R.id.post_comment_op)
    void postCommentOpClick() {
        if (dataLoaded) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503024, String.valueOf(getPresenter().getPostId()));
            // A null comment means a comment on the post itself. The position is the last comment
            // index, which is -1 when no comments are loaded.
            showCommentOperateDialog(null, commentAdapter.getDataCount() - 1);
        }
    }

    /**
     * After the dialog reports a new comment, the comment is appended to the end of the list
     * whatever the sort, and the comment count text goes up by one.
     */
    private void showCommentOperateDialog(CommentResult.DataInfo.CommentsInfo info, int position) {
        CommentOperateDialog dialog = new CommentOperateDialog(getContext(), position);
        dialog.setComment(info);
        dialog.setArticleId(getPresenter().getPostId());
        dialog.setListener(new CommentOperateDialog.CommentAddedListener() {
            @Override
            public void onCommentAdded(int position, CommentResult.DataInfo.CommentsInfo info) {
                if (!isAdded() || isDetached()) {
                    return;
                }
                // The preselected comment is cleared, so it is not offered again.
                getPresenter().clearSelectedComment();
                if (getPresenter().getPostDetail() != null) {
                    getPresenter().updateComment(info, getPresenter().getPostDetail().getRole());
                    // For the first comment, builds the comment header, the hidden placeholder and
                    // the sort helper, so the list matches one loaded from the server.
                    // prepareSortHelper runs before setSortView so currentSort is set.
                    if (commentAdapter.getDataCount() == 0) {
                        addCommentHeader();
                        addBlankFooter();
                        prepareSortHelper();
                        if (commentHeader != null) {
                            commentHeader.setVisble(true);
                            commentHeader.setSortView(currentSort);
                        }
                        if (blankFooter != null) {
                            blankFooter.setVisible(false);
                        }
                        setLoadingState(false);
                        footerView.setVisibility(View.VISIBLE);
                    }
                    commentAdapter.getDataSet().add(info);
                    commentAdapter.notifyDataSetChanged();
                    // The count is stored as a string, so it is parsed, incremented and stored
                    // back. Example: "12" becomes "13". A non-numeric or empty string leaves the
                    // count unchanged and goes to dealWithException.
                    String amount = getPresenter().getPostDetail().getCommentAmount();
                    try {
                        int num = Integer.parseInt(amount);
                        getPresenter().getPostDetail().setCommentAmount(String.valueOf(num + 1));
                        updateCommentCount(getPresenter().getPostDetail());
                    } catch (Exception e) {
                        WDBusinessUtils.dealWithException(e);
                    }
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.post_like)
    void postLikeClick() {
        if (dataLoaded) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503026, String.valueOf(getPresenter().getPostId()));
            // The bar is redrawn from the presenter's detail right after toggleLike returns, so it
            // shows whatever that object now holds.
            getPresenter().toggleLike();
            updateLikeCount(getPresenter().getPostDetail());
        }
    }

    @OnClick(R.id.post_fav)
    void postFavClick() {
        if (dataLoaded) {
            FellowshipStats.sendLogWithDesc(R.string.flurry_0503019, String.valueOf(getPresenter().getPostId()));
            // Redrawn right after toggleCollect. updateCollect redraws again when the presenter
            // calls back.
            getPresenter().toggleCollect();
            updateCollectCount(getPresenter().getPostDetail());
        }
    }

    /**
     * Click handling goes by title string, so these titles must match the ones passed in
     * onPrepareOptionsMenu. Every action waits for dataLoaded, and the listener returns false.
     */
    private void addMenuItem(Menu menu, final String title, int resId) {
        MenuItem item = menu.add(title);
        item.setIcon(resId);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (dataLoaded) {
                    if (TextUtils.equals("更多", title)) {
                        showManageDialog();
                    } else if (TextUtils.equals("删除", title)) {
                        FellowshipStats.sendLogWithDesc(R.string.flurry_0503017, String.valueOf(getPresenter().getPostId()));
                        // Deletion needs confirmation. On success the presenter calls
                        // onPostDeleted, which closes the page.
                        new TextAlertDialog.Builder(getContext())
                                .setMessage("删除该帖子？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getPresenter().deletePost();

                                    }
                                }).setNegativeButton("取消", null)
                                .show();

                    } else if (TextUtils.equals("编辑", title)) {
                        FellowshipStats.sendLogWithDesc(R.string.flurry_0503032, String.valueOf(getPresenter().getPostId()));
                        if (getPresenter().getPostDetail() != null) {
                            // Appends the identifier and source parameters to the edit URL and
                            // opens it as a web page.
                            Bundle bundle = new Bundle(1);
                            Map<String, String> data = new HashMap<>();
                            data.put("identifier", "PostDetailPage");
                            data.put("source", "edit_post");
                            String url = WDHttpUtils.appendUrlParams(getPresenter().getPostDetail().getH5EditUrl(), data);
                            bundle.putString("url", url);
                            WDWebPageHelper.openWebPage(getContext(), bundle);
                        }
                    } else if (TextUtils.equals("分享", title)) {
                        showShareDialog();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Built once from the detail held at that moment and reused afterwards. handleMessage clears
     * it so a reload gets one with the new detail. With no activity, nothing is shown.
     */
    private void showShareDialog() {
        if (shareDialog == null && getActivity() != null) {
            shareDialog = new PostDetailShareHelper(getActivity(), getPresenter().getPostDetail(), getPresenter().getPostId());
        }
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    /**
     * Drops all headers, comments and the share sheet (it holds the old detail) and flags the
     * menu for a rebuild. It then restarts loading through the presenter. Nulling the fields lets
     * the add* methods create fresh headers.
     */
    @Override
    public void handleMessage(Intent intent) {
        if (isAdded() && !isDetached()) {
            if (intent != null) {
                if (webViewHeader != null) {
                    // The header's web view is torn down before the header leaves the adapter.
                    webViewHeader.onWebViewDestroy();
                }
                commentAdapter.getAttachment().removeHeader(webViewHeader);
                commentAdapter.getAttachment().removeHeader(commentHeader);
                commentAdapter.getAttachment().removeHeader(blankFooter);
                blankFooter = null;
                commentHeader = null;
                webViewHeader = null;
                shareDialog = null;
                menuNeedsRefresh = true;
                commentAdapter.getDataSet().clear();
                commentAdapter.notifyDataSetChanged();
                // true, the same flag as the first load, goes through showPostDetail again and
                // rebuilds the headers from scratch.
                getPresenter().loadPostDetail(true);
            }
        }
    }

    /**
     * Lists the presenter's manage options. The tapped index is checked against the current list
     * size before it is used.
     */
    private void showManageDialog() {
        if (getPresenter().getManagePosts() != null) {
            new BottomSheetSelectorDialog.Builder(getContext())
                    .setItems(getPresenter().getManagePosts(), ManagePostHolder.class)
                    .setNegativeButton("取消", null)
                    .setOnItemClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which < getPresenter().getManagePosts().size()) {
                                ManagePost manageType = getPresenter().getManagePosts().get(which);
                                // The 通过 entry goes to auditPost and the share entry opens the
                                // share helper. Any other entry goes to managePost with its type,
                                // and the shield or unshield entries also flag a menu refresh.
                                if ("通过".equals(manageType.name)) {
                                    menuNeedsRefresh = true;
                                    getPresenter().auditPost(manageType.type);
                                } else if ("分享".equals(manageType.name)) {
                                    showShareDialog();
                                } else {
                                    if ("屏蔽".equals(manageType.name) || "取消屏蔽".equals(manageType.name)) {
                                        menuNeedsRefresh = true;
                                    }
                                    getPresenter().managePost(manageType.type);
                                }
                                FellowshipStats.sendLogWithExtras(R.string.flurry_0503018, String.valueOf(getPresenter().getPostId()), null, manageType.name);
                            }

                        }
                    })
                    .show();
        }
    }

    /**
     * Returns the last loaded comment. When none are loaded, it returns an empty CommentsInfo
     * rather than null.
     */
    @Override
    public CommentResult.DataInfo.CommentsInfo getLastComment() {
        if (commentAdapter.getDataCount() > 0) {
            return commentAdapter.getDataSet().get(commentAdapter.getDataCount() - 1);
        } else {
            return new CommentResult.DataInfo.CommentsInfo();
        }
    }

    @Override
    public void onResume() {
        WDSystemUtils.hideInputMethod(getContext(), getView());
        // The page-view event joins the post id and org id with an underscore.
        FellowshipStats.sendLogWithDesc(R.string.flurry_0503054, String.valueOf(getPresenter().getPostId()) + "_" + String.valueOf(getPresenter().getOrgId()));
        super.onResume();
    }

    /**
     * Called on each detail delivery, reloads included. The header is added only when none exists,
     * the menu is switched on, and it is invalidated only when menuNeedsRefresh was set.
     */
    @Override
    public void showPostDetail(PostDetail.DataInfo dataInfo) {
        if (!isAdded() || isDetached()) {
            return;
        }
        addWebViewHeader(dataInfo);
        setHasOptionsMenu(true);
        if (menuNeedsRefresh && getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            menuNeedsRefresh = false;
        }
        updateCommentCount(dataInfo);
        updateLikeCount(dataInfo);
        updateCollectCount(dataInfo);
        updateOrgBar(dataInfo);
    }

    /**
     * Does nothing without join-circle data. A join status of 2 shows the go-to label and hides
     * the follow button; any other status shows follow, whose click calls followOrg.
     */
    private void updateOrgBar(PostDetail.DataInfo dataInfo) {
        if (dataInfo.getJoinCircleVO() != null) {
            org_bar.setVisibility(View.VISIBLE);
            final int state = dataInfo.getJoinCircleVO().getJoinCircleStatus();
            if (dataInfo.getJoinCircleVO().getCurrCircleVO() != null) {
                ServiceLocator.getImageLoader().with(getContext())
                        .load(dataInfo.getJoinCircleVO().getCurrCircleVO().getLogo())
                        .placeholder(R.drawable.fs_ic_placeholder)
                        .into(org_logo);
                org_name.setText(dataInfo.getJoinCircleVO().getCurrCircleVO().getName());
                // The click handler keeps a reference to this dataInfo and opens the community
                // page with that circle's id.
                org_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FellowshipStats.sendLog(R.string.flurry_0503020);
                        Bundle bundle = new Bundle(1);
                        bundle.putLong("orgId", dataInfo.getJoinCircleVO().getCurrCircleVO().getId());
                        ServiceLocator.getRouter().openPage(getContext(), "CommunityDetailPage", bundle);
                    }
                });
            }
            if (state == 2) {
                goto_org.setVisibility(View.VISIBLE);
                btn_follow.setVisibility(View.GONE);
            } else {
                goto_org.setVisibility(View.GONE);
                btn_follow.setVisibility(View.VISIBLE);
                btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FellowshipStats.sendLog(R.string.flurry_0503049);
                        getPresenter().followOrg();
                    }
                });
            }
        }
    }

    /**
     * A null or empty amount shows a count of 0.
     */
    private void updateCommentCount(PostDetail.DataInfo dataInfo) {
        if (!TextUtils.isEmpty(dataInfo.getCommentAmount())) {
            post_detail_comment.setText("评论 " + dataInfo.getCommentAmount());
        } else {
            post_detail_comment.setText("评论 0");
        }
    }

    private void updateLikeCount(PostDetail.DataInfo dataInfo) {
        if (!TextUtils.isEmpty(dataInfo.getFavorAmount())) {
            post_like_tv.setText("有用 " + dataInfo.getFavorAmount());
        } else {
            post_like_tv.setText("有用 0");
        }
        // The selected state mirrors whether the user has already marked the post useful.
        like_layout.setSelected(dataInfo.isHasFavored());
    }

    private void updateCollectCount(PostDetail.DataInfo dataInfo) {
        if (!TextUtils.isEmpty(dataInfo.getCollectAmount())) {
            post_fav_tv.setText("收藏 " + dataInfo.getCollectAmount());
        } else {
            post_fav_tv.setText("收藏 0");
        }
        fav_layout.setSelected(dataInfo.getCollect());
    }

    /**
     * Load-more appends comments and updates the footer. A non-empty first page replaces the data
     * set and prepares the comment header and sort helper. An empty first page shows the
     * placeholder and hides the footer. After a first page, a preselected comment on the first
     * load triggers a scroll to the comments and a reply dialog.
     */
    @Override
    public void showComments(CommentResult.DataInfo data, boolean isLoadMore, boolean hasMore) {
        if (!isAdded() || isDetached()) {
            return;
        }
        List<CommentResult.DataInfo.CommentsInfo> infos = data.getComments();
        if (isLoadMore) {
            if (infos != null && infos.size() > 0) {
                commentAdapter.getDataSet().addAll(infos);
            }
            setLoadingState(hasMore);
        } else {
            if (infos != null && infos.size() > 0) {
                footerView.setVisibility(View.VISIBLE);
                commentAdapter.getDataSet().clear();
                commentAdapter.getDataSet().addAll(infos);
                addCommentHeader();
                prepareSortHelper();
                if (commentHeader != null) {
                    commentHeader.setVisble(true);
                    commentHeader.setSortView(currentSort);
                }
                setLoadingState(hasMore);
            } else {
                addBlankFooter();
                // addBlankFooter has just created the placeholder if it was missing, so this call
                // has an object to act on.
                blankFooter.setVisible(true);
                pageLoader.setLoading(0);
                footerView.setVisibility(View.INVISIBLE);
            }
            if (getPresenter().getSelectedComment() != null && firstLoad) {
                scrollToCommentPosition(post_detail_content, anchorPosition);
                // The dialog gets position 0 for the preselected comment.
                showCommentOperateDialog(getPresenter().getSelectedComment(), 0);
                firstLoad = false;
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Maps hasMore to the loader states this fragment uses: true gives 1 and false gives 0.
     */
    private void setLoadingState(boolean hasMore) {
        if (hasMore) {
            pageLoader.setLoading(1);
        } else {
            pageLoader.setLoading(0);
        }
    }

    /**
     * Builds the sort helper once and resets currentSort to the first type. Picking a sort
     * requests the first page with that type, and showComments then replaces the list.
     */
    private void prepareSortHelper() {
        if (sortDialogHelper == null && getActivity() != null) {
            List<CommentResult.DataInfo.Sort> types = getPresenter().getSortTypes();
            currentSort = types.get(0);
            sortDialogHelper = new CommentSortPopupDialogHelper(getActivity(), types, new CommentSortPopupDialogHelper.SortSelectListener() {
                @Override
                public void onSortSelected(CommentResult.DataInfo.Sort type) {
                    currentSort = type;
                    getPresenter().loadComments(false, type.getType());
                }
            });
        }
    }

    @Override
    public void onPostDeleted() {
        if (!isAdded() || isDetached()) {
            return;
        }
        finish();
    }

    @Override
    public void setCommentForbidden(int position, int status) {
        if (!isAdded() || isDetached()) {
            return;
        }
        // Positions at or past the comment count are ignored.
        if (position < commentAdapter.getDataCount()) {
            commentAdapter.getData(position).setStatus(status);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCommentElite(int position, int isElite) {
        if (!isAdded() || isDetached()) {
            return;
        }
        if (position < commentAdapter.getDataCount()) {
            commentAdapter.getData(position).setElite(isElite);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A diff of -1 decrements the count and any other diff increments it; the favored flag flips
     * between 1 and 0. Example: amount 4, favored 0 and diff 1 give amount 5 and favored 1.
     */
    @Override
    public void onCommentFavored(int diff, int position) {
        if (!isAdded() || isDetached()) {
            return;
        }
        if (position < commentAdapter.getDataCount()) {
            CommentResult.DataInfo.CommentsInfo info = commentAdapter.getData(position);
            int amount = info.getFavorAmount();
            if (diff == -1) {
                info.setFavorAmount(amount - 1);
            } else {
                info.setFavorAmount(amount + 1);
            }
            info.setFavored(info.getFavored() == 1 ? 0 : 1);
            commentAdapter.notifyDataSetChanged();
            favorInProgress = false;
        }
    }

    @Override
    public void onCommentFavorFailed() {
        // Frees the lock so the next tap can send a request again.
        favorInProgress = false;
    }

    /**
     * A failed further page puts the footer into state -1. A failed first page shows the
     * placeholder.
     */
    @Override
    public void onLoadCommentsFail(boolean isLoadMore) {
        if (!isAdded() || isDetached()) {
            return;
        }
        if (isLoadMore) {
            // 显示LoadingView
            pageLoader.setLoading(-1);
        } else {
            addBlankFooter();
            if (blankFooter != null) {
                blankFooter.setVisible(true);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError(IRequestError e) {
        if (!isAdded() || isDetached()) {
            return;
        }
        // Errors 13001 and 13002 swap the error overlay's icon first. Every error then goes
        // through showError.
        if (e.getApiErrorCode() == 13001 || e.getApiErrorCode() == 13002) {
            getPageOverlayLayout().getErrorOverlay().setIcon(R.drawable.fs_post_blank);
            showError(e);
        } else {
            showError(e);
        }
    }

    @Override
    public void updateCollect(PostDetail.DataInfo dataInfo) {
        updateCollectCount(dataInfo);
    }

    @Override
    public void onFocusCircleSuccess() {
        // Redraws from the presenter's current detail, so the buttons follow whatever join status
        // it now holds.
        updateOrgBar(getPresenter().getPostDetail());
    }

    @Override
    public void onDestroy() {
        if (webViewHeader != null) {
            webViewHeader.onWebViewDestroy();
        }
        // Pairs with the registration in onViewCreated, which also sets broadcastManager.
        broadcastManager.unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReload() {
        // Flags the existing header for refresh before asking for the detail again.
        if (webViewHeader != null) {
            webViewHeader.setNeedRefresh(true);
        }
        getPresenter().loadPostDetail(true);
    }

    @Override
    public void onLoad(int page) {
        // The page number is not passed on. The presenter is asked for the next page with the
        // current sort.
        getPresenter().loadComments(true, currentSort.getType());
    }

    /**
     * Unlike handleMessage, it keeps headers and comments and only calls loadPostDetail(false).
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getPresenter().loadPostDetail(false);
        }
    }
}
