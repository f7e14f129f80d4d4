/*
 * Base for the role-specific action panels of a fellowship page. A caller builds a subclass, may
 * set page info and code, then calls bindViews with the container. bindViews finds the buttons and
 * dividers, resets them all to visible and then calls the subclass's setupViews to hide and wire
 * them. Each action method here only shows a no-permission toast, so a subclass that does not
 * override one gets just that toast. showActionSheet offers unfollow or cancel and hands unfollow
 * to the subclass.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.BadgeView;
import com.fenvolin.lib.design.widget.bottomsheet.BottomSheetSelectorDialog;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;

import java.util.Arrays;
import java.util.List;

public abstract class BaseActionPanel {

    protected Context context;

    /**
     * Fixed-size list view over options; its order fixes the dialog indices, with index 0
     * triggering unfollow.
     */
    List<String> optionList;
    private String[] options = {"不再关注", "取消"};

    protected long orgId;
    protected int role;

    /**
     * Subclasses treat -1 as having no group chat and skip opening one.
     */
    protected int imGid;

    protected LinearLayout container;

    protected BadgeView unreadBadge;

    protected TextView postButton;
    protected TextView addChatGroupButton;
    protected TextView manageButton;
    protected FrameLayout goToChatGroupContainer;
    protected TextView goToChatGroupButton;

    protected View line1;
    protected View line2;
    protected View line3;

    /**
     * Not called here; the subclasses' unfollow implementations report their result through it.
     */
    protected OnFollowChangeListener followListener;
    /**
     * These start as empty strings so subclasses can pass them on before the setters are called.
     */
    protected String pageName = "";
    protected String pageId = "";
    protected String pageCode = "";

    public BaseActionPanel(Context context, long orgId, int role, int imGid) {
        this.context = context;
        this.orgId = orgId;
        this.role = role;

        this.imGid = imGid;

        optionList = Arrays.asList(options);
    }

    protected abstract void unfollow();

    /**
     * Default for roles without the right to this action; subclasses override it where the action
     * is allowed.
     */
    public void onAddChatGroup() {
        WDToastUtils.show(context, "对不起，您没有当前操作的权限", Toast.LENGTH_SHORT);
    }

    public void onGoToChatGroup() {
        WDToastUtils.show(context, "对不起，您没有当前操作的权限", Toast.LENGTH_SHORT);
    }

    public void onPost() {
        WDToastUtils.show(context, "对不起，您没有当前操作的权限", Toast.LENGTH_SHORT);
    }

    public void onManage() {
        WDToastUtils.show(context, "对不起，您没有当前操作的权限", Toast.LENGTH_SHORT);
    }

    public Context getContext() {
        return context;
    }

    protected abstract void setupViews();

    /**
     * Resetting every view to VISIBLE before setupViews lets a reused container start from the
     * full layout, so each subclass only hides what its status forbids. The view fields stay null
     * until this runs, so setupViews and the tap handlers depend on it having been called.
     */
    public void bindViews(LinearLayout container) {
        this.container = container;

        container.setVisibility(View.VISIBLE);
        postButton = container.findViewById(R.id.tv_post);
        addChatGroupButton = container.findViewById(R.id.tv_add_chat_group);

        manageButton = container.findViewById(R.id.tv_manage);

        goToChatGroupContainer = container.findViewById(R.id.fl_go_to_chat_group_container);
        goToChatGroupButton = container.findViewById(R.id.tv_go_to_chat_group);

        line1 = container.findViewById(R.id.v_line1);
        line2 = container.findViewById(R.id.v_line2);
        line3 = container.findViewById(R.id.v_line3);

        unreadBadge = container.findViewById(R.id.bv_unread_count);

        postButton.setVisibility(View.VISIBLE);
        addChatGroupButton.setVisibility(View.VISIBLE);
        manageButton.setVisibility(View.VISIBLE);
        goToChatGroupContainer.setVisibility(View.VISIBLE);
        goToChatGroupButton.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        unreadBadge.setVisibility(View.VISIBLE);

        setupViews();
    }

    /**
     * which 0 is the first option and calls unfollow; any other index, including the second
     * option, only logs the cancel choice. Both paths log with orgId.
     */
    public void showActionSheet(){
        BottomSheetSelectorDialog.Builder builder = new BottomSheetSelectorDialog.Builder(context);
        builder.setOnItemClickListener(new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //不再关注
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, getContext().getString(R.string.flurry_0503041,"不再关注"), String.valueOf(orgId), null);
                    unfollow();
                } else {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, getContext().getString(R.string.flurry_0503041,"取消"), String.valueOf(orgId), null);
                }
            }
        }, true);
        builder.setItems(optionList);
        builder.show();
    }

    public void setFollowChangeListener(OnFollowChangeListener onFollowChangeListener) {
        this.followListener = onFollowChangeListener;
    }

    public interface OnFollowChangeListener{
        void onResult(boolean result);
    }
    public void setPageInfo(String pageName, String pageId) {
        this.pageName = pageName;
        this.pageId = pageId;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
