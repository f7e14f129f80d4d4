/*
 * Plain mutable bean for group data: strings, integer counts, and two lists, one of GroupAdded and
 * one of GroupRecommend. Each field has a getter and setter with no checks, and the list setters
 * store the given references directly, so the caller and this object share the same list.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

import java.util.List;

public class GroupData {
    private String bannerImg;

    private String joinGeneralInfo;

    /**
     * sugTotal is held separately from sugBaotuanGroupList, and nothing here keeps it equal to
     * that list's size.
     */
    private int sugTotal;

    private int type;

    /**
     * Like sugTotal, these counts are set independently of the lists and stay 0 when never set.
     */
    private int totalGroupAmount;
    private int totalMemberAmount;
    private String formId;
    /**
     * Both lists are null until set, so readers must check for null before iterating.
     */
    private List<GroupAdded> joinedBaotuanGroupList;
    private List<GroupRecommend> sugBaotuanGroupList;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getJoinGeneralInfo() {
        return joinGeneralInfo;
    }

    public void setJoinGeneralInfo(String joinGeneralInfo) {
        this.joinGeneralInfo = joinGeneralInfo;
    }

    public int getSugTotal() {
        return sugTotal;
    }

    public void setSugTotal(int sugTotal) {
        this.sugTotal = sugTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalGroupAmount() {
        return totalGroupAmount;
    }

    public void setTotalGroupAmount(int totalGroupAmount) {
        this.totalGroupAmount = totalGroupAmount;
    }

    public int getTotalMemberAmount() {
        return totalMemberAmount;
    }

    public void setTotalMemberAmount(int totalMemberAmount) {
        this.totalMemberAmount = totalMemberAmount;
    }

    public List<GroupAdded> getJoinedBaotuanGroupList() {
        return joinedBaotuanGroupList;
    }

    public void setJoinedBaotuanGroupList(List<GroupAdded> joinedBaotuanGroupList) {
        this.joinedBaotuanGroupList = joinedBaotuanGroupList;
    }

    public List<GroupRecommend> getSugBaotuanGroupList() {
        return sugBaotuanGroupList;
    }

    public void setSugBaotuanGroupList(List<GroupRecommend> sugBaotuanGroupList) {
        this.sugBaotuanGroupList = sugBaotuanGroupList;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
