/*
 * Nested holders for party group data. Three lists sit under data: created groups as
 * SponsoredPartyBean, joined groups as ParticipatedPartyBean and recommended groups as
 * RecommendedPartyBean. The created and joined types have identical fields, including imGid, but
 * stay separate types. Only recommended entries carry a summary, a creator's shop name and join
 * conditions. The payload also holds a page address, a banner image and a create-permission flag.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.model;

import java.util.List;

public class BaotuanPartyInfo {
    public BtPartyData data;

    public static class BtPartyData {
        public String vmsUrl;
        public String bannerImg;
        public boolean createPermission;
        public List<SponsoredPartyBean> createdGroupList;
        public List<ParticipatedPartyBean> joinedGroupList;
        public List<RecommendedPartyBean> sugBaotuanGroupList;
    }

    /**
     * Entry of sugBaotuanGroupList, the only party type carrying creator and join-condition data.
     */
    public static class RecommendedPartyBean {
        public long id;
        public String name;
        public String image;
        public String summary;
        public int memberAmount;
        public String groupDetailUrl;
        public CreatorInfo creator;
        public List<String> joinConditionArray;
    }

    public static class CreatorInfo {
        public String shopName;
    }

    public static class ParticipatedPartyBean {
        public long id;
        public long imGid;
        public String name;
        public String image;
        public int memberAmount;
        public String groupDetailUrl;
    }

    /**
     * Entry of createdGroupList; its fields match ParticipatedPartyBean exactly.
     */
    public static class SponsoredPartyBean {
        public long id;
        public long imGid;
        public String name;
        public String image;
        public int memberAmount;
        public String groupDetailUrl;
    }
}
