/*
 * Monitor variant of the action panel, with the same behaviour as the admin panel under different
 * status codes. Post and manage open their pages, the chat buttons open or apply to the group
 * chat, and unfollowing is refused with a toast. setupViews runs from the base bindViews after all
 * views are reset to visible, hides chat buttons by userStatus and wires each button to its
 * handler.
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

/**
 * 圈子班委菜单
 */
public class MonitorActionPanel extends BaseActionPanel {
    /**
     * Status code from the constructor, read only by setupViews.
     */
    private int userStatus;

    public MonitorActionPanel(Context context, long orgId, int role, int imGid, int userStatus) {
        super(context, orgId, role, imGid);
        this.userStatus = userStatus;
    }

    @Override
    public void onPost() {
        // Logs with orgId as the extra, then opens the post page with the page code and info from
        // the base setters.
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503038, String.valueOf(orgId), null);
        NavigationHelper.openWebPageWithParams(context, pageCode, orgId, role, pageName, pageId);
    }

    @Override
    public void onManage() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503042, String.valueOf(orgId), null);
        NavigationHelper.openPostManagement(context, orgId);
    }

    @Override
    public void onGoToChatGroup() {
        // With imGid -1 the tap does nothing; otherwise the unread badge is hidden before the chat
        // opens.
        if (imGid != -1) {
            unreadBadge.setVisibility(View.GONE);
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503039, String.valueOf(orgId), null);
            NavigationHelper.openImChat(getContext(), imGid);
        }
    }

    @Override
    public void onAddChatGroup() {
        // Monitors apply to the chat group with no status check in the handler; only setupViews
        // hides the button for some statuses.
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503040, String.valueOf(orgId), null);
        NavigationHelper.openGroupChatApplication(getContext(), orgId);
    }

    @Override
    protected void setupViews() {
        // Status 7 hides add-chat and its divider, 11 hides go-to-chat with its badge and divider,
        // and 9 hides both. Post and manage stay visible for every status in this panel.
        if (userStatus == 7) {
            addChatGroupButton.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (userStatus == 11) {
            goToChatGroupContainer.setVisibility(View.GONE);
            goToChatGroupButton.setVisibility(View.GONE);
            unreadBadge.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        // Status 9 matches neither branch above, so this separate if alone hides both chat buttons
        // and their dividers.
        if(userStatus == 9){
            goToChatGroupContainer.setVisibility(View.GONE);
            goToChatGroupButton.setVisibility(View.GONE);
            unreadBadge.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            addChatGroupButton.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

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
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManage();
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
        // Monitors cannot unfollow from here: the sheet's unfollow choice shows this toast and
        // calls no API.
        WDToastUtils.show(context, "取消关注请先解除班委身份",Toast.LENGTH_SHORT);
    }
}
