/*
 * Wires PostDetailViewer's views from a root view through Butter Knife. Each view is found by id
 * and stored in one of the viewer's fields, and click listeners call postCommentClick,
 * postFavClick, postLikeClick and postCommentOpClick. Each clicked view is also kept in a field
 * here, so unbind can remove its listener and then null every field it set. A second unbind
 * throws.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PostDetailViewer_ViewBinding implements Unbinder {

    private PostDetailViewer target;
    /**
     * These four fields hold the clicked views only so that unbind can detach their listeners.
     */
    private View view640600b3;
    private View view640600b2;
    private View view640600ba;
    private View view640600b9;

    /**
     * Every lookup is required, so a layout missing any of these ids throws at that lookup, and no
     * later view gets bound.
     */
    public PostDetailViewer_ViewBinding(final PostDetailViewer target, View source) {
        this.target = target;
        View view;
        target.view = Utils.findRequiredView(source, R.id.bottom_bar, "field 'view'");
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.post_detail_comment, "field 'post_detail_comment' and method 'postCommentClick'");
        target.post_detail_comment = Utils.castView(view, R.id.post_detail_comment, "field 'post_detail_comment'", TextView.class);
        this.view640600b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.postCommentClick();
            }
        });
        target.post_like_tv = Utils.findRequiredViewAsType(source, R.id.post_detail_like, "field 'post_like_tv'", TextView.class);
        target.post_fav_tv = Utils.findRequiredViewAsType(source, R.id.post_detail_fav, "field 'post_fav_tv'", TextView.class);
        // fav_layout and like_layout are stored as plain View, so any layout type works for them.
        view = Utils.findRequiredView(source, R.id.post_fav, "field 'fav_layout' and method 'postFavClick'");
        target.fav_layout = view;
        this.view640600b9 = view;
        // DebouncingOnClickListener ignores repeat taps until the main thread re-enables clicks,
        // so a fast double tap runs postFavClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.postFavClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_like, "field 'like_layout' and method 'postLikeClick'");
        target.like_layout = view;
        this.view640600ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.postLikeClick();
            }
        });
        target.post_detail_content = Utils.findRequiredViewAsType(source, R.id.post_detail_content, "field 'post_detail_content'", RecyclerView.class);
        target.goto_org = Utils.findRequiredViewAsType(source, R.id.goto_org, "field 'goto_org'", TextView.class);
        target.btn_follow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btn_follow'", Button.class);
        target.org_bar = Utils.findRequiredView(source, R.id.org_bar, "field 'org_bar'");
        target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
        target.org_logo = Utils.findRequiredViewAsType(source, R.id.org_logo, "field 'org_logo'", ImageView.class);
        // This view gets a click handler but no field, so the viewer reaches it only through
        // postCommentOpClick.
        view = Utils.findRequiredView(source, R.id.post_comment_op, "method 'postCommentOpClick'");
        this.view640600b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.postCommentOpClick();
            }
        });
    }

    public void unbind() {
        final PostDetailViewer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;
        target.view = null;
        target.post_detail_comment = null;
        target.post_like_tv = null;
        target.post_fav_tv = null;
        target.fav_layout = null;
        target.like_layout = null;
        target.post_detail_content = null;
        target.goto_org = null;
        target.btn_follow = null;
        target.org_bar = null;
        target.org_name = null;
        target.org_logo = null;
        // Listeners are removed and their views dropped, so the views stop calling into the
        // viewer.
        this.view640600b3.setOnClickListener(null);
        this.view640600b3 = null;
        this.view640600b9.setOnClickListener(null);
        this.view640600b9 = null;
        this.view640600ba.setOnClickListener(null);
        this.view640600ba = null;
        this.view640600b2.setOnClickListener(null);
        this.view640600b2 = null;
    }
}
