/*
 * Shows a small non-focusable popup with one copy action for a comment's link. The constructor
 * inflates the layout, binds the click handler and prepares a builder. show stores the link,
 * builds the popup on its first call only, then anchors it. Tapping the action copies the stored
 * link to the clipboard, toasts success or failure, and dismisses the popup.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.view.popupwindow.PopupWindowFactory;
import com.qualator.framework.Framework;

public class CommentLinkCopyPopupWindowHelper {
    private PopupWindowFactory.PopupWindowBuilder popupBuilder;
    private PopupWindowFactory popupWindow;
    private Context context;
    private String link = "";

    public CommentLinkCopyPopupWindowHelper(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fs_comment_linkcopy_popup_layout,null,false);
        ButterKnife.bind(this,view);
        popupBuilder = new PopupWindowFactory.PopupWindowBuilder(this.context).setContentView(view);
    }

    /**
     * Call this before the copy action fires, since it sets the link that linkCopy reads. The
     * popup is built once and reused, so its focusable setting is fixed at the first build.
     */
    public void show(boolean isTopLeft, View anchor, String link,int yOffs,int xOffs) {
        this.link = link;
        if (popupWindow == null && popupBuilder != null) {
            this.popupWindow = popupBuilder.setFocusable(false).build();
        }

        if (isTopLeft) {
            this.popupWindow.showAtAnchorWithOffset(anchor, 2,0,yOffs,xOffs);
        } else {
            this.popupWindow.showAtAnchorWithOffset(anchor, 1,0,yOffs,xOffs);
        }

    }

    @OnClick(R.id.link_copy)
    void linkCopy() {
        // The clipboard write uses the application context, while the toasts use the helper's own
        // context.
        boolean isSucc = WDSystemUtils.setClipBoardText(Framework.appContext(), this.link);
        if (isSucc) {
            WDToastUtils.show(this.context,"链接已复制");
        } else {
            WDToastUtils.show(this.context,"链接复制失败");
        }

        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
