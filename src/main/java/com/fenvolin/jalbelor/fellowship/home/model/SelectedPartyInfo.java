/*
 * Public-field holders with no methods. They nest one data object carrying an activities URL and
 * four lists: personalized banners with a relation id, image and redirect URL, entrance links with
 * a title and icon, hot topics, and activity banners with their URL.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

import java.util.List;

public class SelectedPartyInfo {

    public SelectedPartyData data;

    public static class SelectedPartyData {

        public String activitiesUrl;
        public List<PersonalizedBannerBean> personalizedBanner;
        public List<EntranceBean> entrances;
        public List<HotTopicBean> hotTopics;
        public List<ActivityBean> activities;

    }

    public static class PersonalizedBannerBean {

        public int relationId;
        public String renderImage;
        public String redirectUrl;

    }

    public static class EntranceBean {

        public String url;
        public String title;
        public String iconUrl;

    }

    public static class HotTopicBean {

        public int id;
        public int orgId;
        public String name;
        public String description;
        public int elite;
        public String extend;
        public int status;
        public int orgAmount;
        /**
         * A boxed Long, so gmtUpdate can be null, while the int fields default to 0.
         */
        public Long gmtUpdate;
        public int showStatus;

    }

    public static class ActivityBean {

        public String url;
        public String banner;

    }
}
