/*
 * Member variant of the action panel, driven by the StatusChecks flags of userStatus. setupViews
 * always hides manage and its divider, then picks one of four layouts from the visible and pending
 * flags, with the closed flag hiding more. The tap handlers recheck the same flags and fall back
 * to the base no-permission toast. unfollow calls the quit API and reports the result to the
 * follow listener.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.StatusChecks;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.network.FellowShipApi;
import com.fenvolin.jalbelor.fellowship.utils.BroadcastSender;

/**
 * Panel for ordinary members. Which buttons show and what a tap does depend on the StatusChecks
 * flags taken from userStatus.
 */
public class MemberActionPanel extends BaseActionPanel{

    private int userStatus;

    public MemberActionPanel(Context context, long orgId, int role, int imGid, int userStatus) {
        super(context, orgId, role, imGid);
        this.userStatus = userStatus;
    }

    /**
     * Posting works only in a visible state; otherwise the base toast shows.
     */
    @Override
    public void onPost() {
        //圈友是可见状态才能发帖
        if(StatusChecks.isVisibleState(userStatus)){
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503038, String.valueOf(orgId), null);
            NavigationHelper.openWebPageWithParams(context, pageCode, orgId, role, pageName, pageId);
        }else {
            super.onPost();
        }
    }

    @Override
    public void onAddChatGroup() {
        // Applying to the chat group works only when the pending flag is off; otherwise
        // super.onPost shows the base no-permission toast.
        if(!StatusChecks.isPendingState(userStatus)){
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503040, String.valueOf(orgId), null);
            NavigationHelper.openGroupChatApplication(getContext(), orgId);
        }else {
            super.onPost();
        }
    }

    @Override
    public void onGoToChatGroup() {
        // Opening the chat needs the pending flag on and a chat id other than -1; with the flag on
        // but id -1, the tap does nothing.
        if (StatusChecks.isPendingState(userStatus)) {
            if (imGid != -1) {
                unreadBadge.setVisibility(View.GONE);
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503039, String.valueOf(orgId), null);
                NavigationHelper.openImChat(getContext(), imGid);
            }
        } else {
            super.onPost();
        }
    }



    @Override
    protected void setupViews() {
        manageButton.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        // The four branches cover every combination of the two flags, so exactly one runs. Both
        // flags on leaves post and go-to-chat. Visible only leaves post and add-chat, or post
        // alone when closed. Pending only leaves go-to-chat. Neither leaves add-chat, or hides the
        // whole container when closed.
        if (StatusChecks.isVisibleState(userStatus) && StatusChecks.isPendingState(userStatus)) {
            //可见 审核
            addChatGroupButton.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (StatusChecks.isVisibleState(userStatus) && !StatusChecks.isPendingState(userStatus)) {
            //可见 未审核
            if(StatusChecks.isClosedState(userStatus)){
                //封圈
                addChatGroupButton.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }

            goToChatGroupContainer.setVisibility(View.GONE);
            goToChatGroupButton.setVisibility(View.GONE);
            unreadBadge.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (!StatusChecks.isVisibleState(userStatus) && StatusChecks.isPendingState(userStatus)) {
            //不可见 审核
            postButton.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

            addChatGroupButton.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (!StatusChecks.isVisibleState(userStatus) && !StatusChecks.isPendingState(userStatus)) {
            //不可见 未审核
            if(StatusChecks.isClosedState(userStatus)){
                //封圈
                container.setVisibility(View.GONE);
            }else{
                postButton.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);

                goToChatGroupContainer.setVisibility(View.GONE);
                goToChatGroupButton.setVisibility(View.GONE);
                unreadBadge.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
        }

        // No manage listener is set, since manageButton is always hidden for members.
        goToChatGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoToChatGroup();
            }
        });

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPost();
            }
        });

        addChatGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddChatGroup();
            }
        });
    }

    @Override
    protected void unfollow() {
        // Runs when the sheet's unfollow choice is picked; the outcome arrives in the success or
        // failure callback.
        FellowShipApi.quitFellowShip(orgId, new FellowShipApi.ResultCallback<String>() {
            @Override
            public void onFinished2() {

            }

            @Override
            public void onSuccess2(String result) {
                // The refresh broadcast is sent only when a follow listener is set, just before
                // that listener is told true.
                WDToastUtils.show(context, "取消关注成功", Toast.LENGTH_SHORT);
                if (followListener != null) {
                    BroadcastSender.sendRefreshBroadcast();
                    followListener.onResult(true);
                }
            }

            @Override
            public void onFail2(String errorMsg) {
                // On failure the listener, if any, gets false and no broadcast is sent.
                WDToastUtils.show(context, "取消关注失败", Toast.LENGTH_SHORT);
                if (followListener != null) {
                    followListener.onResult(false);
                }
            }
        });

    }


}
