/*
 * Plain data holder for a topic info response. Its data field groups counts, organisation, topic
 * and per-user flags into nested beans that have public fields and no logic. The counts are kept
 * as display text, not as numbers.
 */
package com.fenvolin.jalbelor.fellowship.topic.model;

public class TopicInfoResult {

    public static class UserInfoBean {
        public boolean focusOrg;

    }

    public static class TopicInfoBean {
        public String bgPic;
        public String description;
        public long id;
        public String name;
        public String shareUrl;

    }

    public static class OrgInfoBean {
        public String h5PostCreateUrl;
        public long id;
        public String name;

    }

    public static class CountInfoBean {
        public String articleAmountText;
        public String commentAmountText;

    }

    public static class DataBean {
        public CountInfoBean countInfo;
        public OrgInfoBean orgInfo;
        public TopicInfoBean topicInfo;
        public UserInfoBean userInfo;

    }

    public DataBean data;

}
