/*
 * Models the response in three levels: the envelope holds a DataBean, which holds an overall match
 * flag, the list of conditions and the target group. Each condition carries its own match flag.
 * The overall flag is stored as given rather than derived from the conditions in this class. All
 * fields are private with getters and setters and nothing is initialised, so an absent list or
 * group stays null and absent flags read false.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.model;

import java.util.List;

/**
 * Response of org.imgroup.select: whether the shop meets the group's join conditions, each
 * condition, and the group to join.
 */
public class GroupMatchData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean match;
        private List<ConditionInfosBean> conditionInfos;
        private GroupInfoBean groupInfo;

        public boolean isMatch() {
            return match;
        }

        public void setMatch(boolean match) {
            this.match = match;
        }

        public List<ConditionInfosBean> getConditionInfos() {
            return conditionInfos;
        }

        public void setConditionInfos(List<ConditionInfosBean> conditionInfos) {
            this.conditionInfos = conditionInfos;
        }

        public GroupInfoBean getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(GroupInfoBean groupInfo) {
            this.groupInfo = groupInfo;
        }

        /**
         * Each entry pairs a conditionName with a conditionValue and has its own match flag.
         */
        public static class ConditionInfosBean {
            private String conditionName;
            private String conditionValue;
            private boolean match;

            public String getConditionName() {
                return conditionName;
            }

            public void setConditionName(String conditionName) {
                this.conditionName = conditionName;
            }

            public String getConditionValue() {
                return conditionValue;
            }

            public void setConditionValue(String conditionValue) {
                this.conditionValue = conditionValue;
            }

            public boolean isMatch() {
                return match;
            }

            public void setMatch(boolean match) {
                this.match = match;
            }
        }

        /**
         * Not the groupinfo.model.GroupInfoBean class of the same simple name: this nested one
         * holds only orgId, id and imGid, all as longs.
         */
        public static class GroupInfoBean {
            private long orgId;
            private long id;
            private long imGid;

            public long getOrgId() {
                return orgId;
            }

            public void setOrgId(long orgId) {
                this.orgId = orgId;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getImGid() {
                return imGid;
            }

            public void setImGid(long imGid) {
                this.imGid = imGid;
            }
        }
    }
}
