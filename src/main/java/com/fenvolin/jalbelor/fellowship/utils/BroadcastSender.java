/*
 * Sends broadcasts through LocalBroadcastManager with the application context, so only receivers
 * registered locally in this app get them. Each method builds an Intent with a fixed action string
 * and optional long or int extras. Receivers must match these action strings and extra keys
 * exactly.
 */
package com.fenvolin.jalbelor.fellowship.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qualator.framework.Framework;

public class BroadcastSender {

    public static void sendPostDetailBroadcast(long postId, int operator) {
        Intent intent = new Intent();
        // The action is the detail activity's full class name as text; receivers must register for
        // this exact string.
        intent.setAction("com.fenvolin.jalbelor.fellowship.fellowshipdetail.FellowshipDetailActivity");
        intent.putExtra("postId", postId);
        intent.putExtra("broad_cast_operator_params", operator);
        LocalBroadcastManager.getInstance(Framework.appContext()).sendBroadcast(intent);
    }

    public static void sendGroupApplyBroadcast(long imGid) {
        Intent intent = new Intent("com.fenvolin.jalbelor.fellowship.groupapply");
        intent.putExtra("imGid", imGid);
        LocalBroadcastManager.getInstance(Framework.appContext()).sendBroadcast(intent);
    }


    public static void sendDeletePostBroadcast(long postId) {
        Intent intent = new Intent();
        intent.setAction("com.fenvolin.jalbelor.fellowship.deletepost");
        intent.putExtra("postId", postId);
        LocalBroadcastManager.getInstance(Framework.appContext()).sendBroadcast(intent);
    }

    public static void sendRefreshBroadcast() {
        Intent intent = new Intent();
        // Carries no extras, only the action.
        intent.setAction("refresh_data");
        LocalBroadcastManager.getInstance(Framework.appContext()).sendBroadcast(intent);
    }
}
