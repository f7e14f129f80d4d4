/*
 * Opens the topic home page by packing the topic and org ids as strings into a Bundle and routing
 * by the page name "TopicHomePage"; the presenter reads back these same keys.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import android.content.Context;
import android.os.Bundle;

import com.fenvolin.jalbelor.weex.utils.WeexJumpHelper;

public class TopicHomeRouter {

    public static void openTopicHome(Context context, String topicId, String orgId) {
        Bundle options = new Bundle();
        options.putString("topicId", topicId);
        options.putString("orgId", orgId);

        WeexJumpHelper.routerCenter(context, "TopicHomePage", options);
    }
}
