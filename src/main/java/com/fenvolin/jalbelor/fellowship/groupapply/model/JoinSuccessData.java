/*
 * Wraps the join response in an envelope whose DataBean holds only the IM group id as a long,
 * which reads 0 if it was never set.
 */
package com.fenvolin.jalbelor.fellowship.groupapply.model;

/**
 * Response of org.imgroup.join: the IM group joined.
 */
public class JoinSuccessData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long imGid;

        public long getImGid() {
            return imGid;
        }

        public void setImGid(long imGid) {
            this.imGid = imGid;
        }
    }
}
