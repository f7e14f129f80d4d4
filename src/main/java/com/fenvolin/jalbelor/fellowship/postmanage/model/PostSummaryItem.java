/*
 * Page of posts returned by the review list request. The presenter uses hasMore to decide whether
 * more pages can be loaded. It uses the gmtUpdate of the last item in data as the cursor for the
 * next request.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.model;

import java.util.List;

public class PostSummaryItem {
    public boolean hasMore;
    public long currentTime;
    public List<Data> data;

    public static class Data {
        /**
         * Set on the client by the list row, not by the server; updateSelection reads it to decide
         * whether to add or remove the item.
         */
        public boolean isSelected;
        public String title;
        public String imgUrl;
        public String orgId;
        public UserInfo userInfo;
        public String topicName;
        public String content;
        public String id;
        public long topicId;
        public String viewAmount;
        /**
         * Read by the presenter from the last item of each page and sent back as queryTime to
         * fetch the following page.
         */
        public long gmtUpdate;
        public long gmtCreate;
        public String commentAmount;
        public String createTime;
        public String favorAmount;
        public String beautifulTime;

        public static class UserInfo {
            public String headUrl;
            public String sellerId;
            public String nickName;
            public int writer;
        }
    }
}
