/*
 * Bottom-anchored input dialog for writing a comment, or a reply to an existing comment, and
 * posting it. Callers set the comment, article id and listener before the dialog is first shown,
 * because onCreate reads the comment to set the hint. A text watcher keeps publish enabled only
 * for non-empty text, caps the input at maxLength and updates the counter. Publish sends the
 * request asynchronously behind a loading dialog. On success it passes the new comment and the
 * constructor's position to the listener, then dismisses.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.dialog.BaseDialog;
import com.fenvolin.lib.design.widget.dialog.LoadingDialog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postdetail.model.AddCommentsResult;
import com.fenvolin.jalbelor.fellowship.postdetail.model.CommentResult;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

public class CommentOperateDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.shop_notify_count)
    TextView shop_notify_count;
    /**
     * Upper bound on characters. The text watcher enforces it, and the counter shows it, as in
     * 37/500.
     */
    private static int maxLength = 500;

    CommentAddedListener listener;
    private Context context;
    private long articleId;
    /**
     * Index supplied by the caller and passed back unchanged in onCommentAdded.
     */
    private int position;
    private CommentResult.DataInfo.CommentsInfo comment;
    LoadingDialog loadingDialog;

    public CommentOperateDialog(Context context,int position) {
        super(context);
        this.context = context;
        this.position = position;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fs_comment_operate);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Resize mode lets the window shrink when the soft keyboard opens, so the input stays
        // visible above it.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zeroing the decor padding removes the default dialog inset, so the full-width window
        // reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialog;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ButterKnife.bind(this,this);
        loadingDialog = new LoadingDialog(context);
        publish.setEnabled(false);
        this.content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("http")) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s){
                if (s.length() > 0) {
                    publish.setEnabled(true);
                } else {
                    publish.setEnabled(false);
                }
                // Example: a paste that brings the field to 520 characters gives delCount 20, so
                // the last 20 characters are removed from the end, wherever the paste went.
                // Deleting from the Editable fires this watcher again; that pass finds delCount 0
                // and writes the final counter.
                int delCount = content.length() - maxLength;

                // trim input beyond the maximum length
                if (delCount > 0) {
                    int start = s.length() - delCount;
                    int end = s.length();
                    s.delete(start, end);
                    shop_notify_count.setText(maxLength + "/" + maxLength);
                }
                // This runs after any trimming, so it shows the post-trim length and overwrites
                // the value set just above.
                shop_notify_count.setText(String.format("%s/%s", content.length(), maxLength));
            }
        });

        // onCreate runs once, on first show, so a comment set afterwards does not change the hint.
        if (this.comment != null && comment.getUserInfo() != null) {
            content.setHint("回复" + comment.getUserInfo().getNickName() + "的评论");
        }
    }

    @OnClick(R.id.publish)
    void pulish() {
        submitComment();
    }

    @OnClick(R.id.cancel)
    void cancelDialog() {
        WDSystemUtils.hideInputMethod(context,content);
        dismiss();
    }

    public void setComment(CommentResult.DataInfo.CommentsInfo comment) {
        this.comment = comment;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setListener(CommentAddedListener listener) {
        this.listener = listener;
    }

    /**
     * Without setArticleId the request carries an articleId of 0. Reply fields are added only when
     * the comment and its user info are both present; otherwise a top-level comment is posted.
     */
    private void submitComment() {
        JSONObject params = new JSONObject();
        String text = content.getText().toString();
        if (TextUtils.isEmpty(text)) {
            WDToastUtils.show(context,"请输入评论内容");
            return;
        }
        params.put("articleId",articleId);
        params.put("content",text);
        if (comment != null && comment.getUserInfo() != null) {
            params.put("replyId",comment.getId());
            params.put("replyUserId",comment.getUserInfo().getSellerId());
        }

        // The loading dialog is shown only if it is not already visible, so a second publish
        // during a pending request does not show it twice.
        if (loadingDialog != null && !(loadingDialog.isShowing())) {
            loadingDialog.show();
        }
        ApiExecManager.getInstance().asyncThorRequest("hermes","org.comment.add","1.0",params, new Callback.DefaultCommonCallback<AddCommentsResult>() {
            @Override
            public void onSuccess(AddCommentsResult addCommentsResult) {
                WDSystemUtils.hideInputMethod(context,content);
                if (loadingDialog != null && loadingDialog.isShowing() && context != null) {
                    loadingDialog.dismiss();
                }
                // With no listener set, both the success toast and the callback are skipped, but
                // the dialog still dismisses.
                if (listener != null) {
                    WDToastUtils.show(context,"评论发表成功");
                    listener.onCommentAdded(position,addCommentsResult.getData());
                }
                dismiss();
            }

            @Override
            public void onFail(IRequestError iRequestError) {
                if (loadingDialog != null && loadingDialog.isShowing() && context != null) {
                    loadingDialog.dismiss();
                }
                // On failure the dialog stays open with the text intact, so the user can publish
                // again.
                if (context != null) {
                    WDBusinessUtils.showRequestErrorByToast(context, iRequestError);
                }

                // error code 20 requires verification in a web page
                if (iRequestError.getApiErrorCode() == 20) {
                    String verifyUrl = ServiceLocator.getVerifyInfoProvider().getVerifyUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", verifyUrl);
                    WDWebPageHelper.openWebPage(CommentOperateDialog.this.getContext(), bundle);
                }
            }
        });
    }

    public interface CommentAddedListener {
        void onCommentAdded(int index, CommentResult.DataInfo.CommentsInfo info);
    }

    /**
     * Hides the keyboard on every dismissal path. content is null until onCreate binds the views,
     * which is why it is checked.
     */
    @Override
    public void dismiss() {
        if (context != null && content != null) {
            WDSystemUtils.hideInputMethod(context, content);
        }

        super.dismiss();
    }
}
