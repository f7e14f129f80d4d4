/*
 * Groups the option lists offered for selection: category groups, seller types and shop levels,
 * each an ArrayList of this package's model types. The getters return the stored list objects
 * themselves, so changes made through them alter this object.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import java.util.ArrayList;

public class SelectionConditions {
  private ArrayList<ShopCategoryGroup> categoryList;
  private ArrayList<ShopType> sellerTypes;
  private ArrayList<ShopLevel> shopLevels;

  public ArrayList<ShopCategoryGroup> getCategoryList() {
    return categoryList;
  }

  public void setCategoryList(ArrayList<ShopCategoryGroup> categoryList) {
    this.categoryList = categoryList;
  }

  public ArrayList<ShopType> getSellerTypes() {
    return sellerTypes;
  }

  public void setSellerTypes(ArrayList<ShopType> sellerTypes) {
    this.sellerTypes = sellerTypes;
  }

  public ArrayList<ShopLevel> getShopLevels() {
    return shopLevels;
  }

  public void setShopLevels(ArrayList<ShopLevel> shopLevels) {
    this.shopLevels = shopLevels;
  }
}
