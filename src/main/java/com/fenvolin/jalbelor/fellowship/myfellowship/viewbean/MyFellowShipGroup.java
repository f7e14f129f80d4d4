/*
 * Pairs a total count with a list of MyFellowShipItem entries. The two values are set
 * independently, so the count need not match the list size. The no-argument constructor leaves the
 * count at 0 and the list null until the setters run.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.viewbean;

import java.util.List;

public class MyFellowShipGroup {

  private long totalCount; // 圈子总数
  private List<MyFellowShipItem> myFellowShipItemList; // 圈子

  public MyFellowShipGroup(long totalCount, List<MyFellowShipItem> myFellowShipItemList) {
    this.totalCount = totalCount;
    this.myFellowShipItemList = myFellowShipItemList;
  }

  public MyFellowShipGroup() {
  }

  public long getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(long totalCount) {
    this.totalCount = totalCount;
  }

  public List<MyFellowShipItem> getMyFellowShipItemList() {
    return myFellowShipItemList;
  }

  public void setMyFellowShipItemList(
      List<MyFellowShipItem> myFellowShipItemList) {
    this.myFellowShipItemList = myFellowShipItemList;
  }

}
