/*
 * Models the create check in two levels: the envelope holds a DataBean with an overall match flag,
 * a list of conditions and an int typeId. Each condition has its own match flag, a name, and three
 * strings for its apply status, description and form URL. The overall flag is stored, not computed
 * from the conditions here, so the two are read independently. Fields are private with getters and
 * setters, so an unset list stays null and unset flags read false.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate.model;

import java.util.List;

/**
 * Response of org.imgroup.condition.validate: whether the shop may create the group, each
 * condition with its apply state, and the group type.
 */
public class GroupCreateValidateData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean match;
        private List<ConditionsBean> conditions;
        private int typeId;

        public boolean isMatch() {
            return match;
        }

        public void setMatch(boolean match) {
            this.match = match;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * Differs from GroupMatchData's ConditionInfosBean: in place of a value it carries
         * applyStatus as a string rather than a number, together with applyDesc and applyFormUrl.
         */
        public static class ConditionsBean {
            private boolean match;
            private String name;
            private String applyStatus;
            private String applyDesc;
            private String applyFormUrl;

            public boolean isMatch() {
                return match;
            }

            public void setMatch(boolean match) {
                this.match = match;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getApplyDesc() {
                return applyDesc;
            }

            public void setApplyDesc(String applyDesc) {
                this.applyDesc = applyDesc;
            }

            public String getApplyFormUrl() {
                return applyFormUrl;
            }

            public void setApplyFormUrl(String applyFormUrl) {
                this.applyFormUrl = applyFormUrl;
            }
        }
    }
}
