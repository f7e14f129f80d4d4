package com.fenvolin.jalbelor.fellowship.groupinfo.model;

/**
 * Response of org.imgroup.joinCondition.list: the option lists of the join conditions.
 */
public class JoinSelectionResult {
    private SelectionConditions data;

    public SelectionConditions getData() {
        return data;
    }

    public void setData(SelectionConditions data) {
        this.data = data;
    }
}
