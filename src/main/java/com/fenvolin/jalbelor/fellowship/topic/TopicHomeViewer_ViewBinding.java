/*
 * Connects TopicHomeViewer's bound fields to views in a source view, and wires the follow and
 * create-post buttons to reqFollow and createNewPost through debounced click listeners. unbind
 * clears the fields and listeners, and it can run only once.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class TopicHomeViewer_ViewBinding implements Unbinder {

    private TopicHomeViewer target;
    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view64060018;
    private View view64060019;

    public TopicHomeViewer_ViewBinding(final TopicHomeViewer target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or has the wrong type, so the layout must
        // contain all four views.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_topic, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mPage = Utils.findRequiredViewAsType(source, R.id.rv_topic_page, "field 'mPage'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topic_home_follow, "field 'mBtnFellow' and method 'reqFollow'");
        target.mBtnFellow = view;
        this.view64060018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.reqFollow();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topic_home_new, "field 'mBtnCreatePost' and method 'createNewPost'");
        target.mBtnCreatePost = view;
        this.view64060019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.createNewPost();
            }
        });
    }

    public void unbind() {
        final TopicHomeViewer target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mPage = null;
        target.mBtnFellow = null;
        target.mBtnCreatePost = null;
        this.view64060018.setOnClickListener(null);
        this.view64060018 = null;
        this.view64060019.setOnClickListener(null);
        this.view64060019 = null;
    }
}
