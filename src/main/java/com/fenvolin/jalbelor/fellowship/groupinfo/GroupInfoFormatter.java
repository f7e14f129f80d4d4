/*
 * Gathers static helpers that turn shop selection models into display text, request bundles and
 * saved condition lists. The describe* methods join the selected entries into comma-separated
 * text, or return the fs_no_restriction string when nothing is selected. The build*Bundle methods
 * mark the options that match the saved conditions as selected and put the option lists under
 * "select_category" or "select_shoptype", the key that ShopTypeSeclectActivity reads and writes
 * back. The to* methods convert the user's selections into SelectedCategory, LocationBean or
 * SelectedShopType records, with "==" as the type where one is set.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupEditInfosResult;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.SelectionConditions;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopLevel;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.LocationBean;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedShopType;

import java.util.ArrayList;
import java.util.List;

public final class GroupInfoFormatter {

  //展示店铺评级范围
  public static String describeShopLevelRange(Context context, GroupEditInfosResult.DataBean.SelectedConditionsBean selectedConditionsBean, SelectionConditions selectionConditions) {
    // Returns the no-restriction text unless there is a saved condition, an option level list, a
    // saved level list and non-empty start and end keys. Otherwise it maps each key to its display
    // value from the options.
    if (selectedConditionsBean == null) {
      return context.getString(R.string.fs_no_restriction);
    }
    if (selectionConditions != null && selectionConditions.getShopLevels() != null) {
      String levelStart = selectedConditionsBean.getLevelStart();
      String levelEnd = selectedConditionsBean.getLevelEnd();
      if (selectedConditionsBean.getShopLevels() != null && !TextUtils.isEmpty(levelStart) && !TextUtils.isEmpty(levelEnd)) {
        String minValue = null;
        String maxValue = null;
        // Scans every option level and keeps the last one whose key matches each end. For example,
        // start "3" and end "5" against options 3→"A" and 5→"C" give "A 至 C".
        for (ShopLevel shopLevel : selectionConditions.getShopLevels()) {
          if (shopLevel != null) {
            if (!TextUtils.isEmpty(levelStart) && levelStart.equals(shopLevel.getKey())) {
              minValue = shopLevel.getValue();
            }
            if (!TextUtils.isEmpty(levelEnd) && levelEnd.equals(shopLevel.getKey())) {
              maxValue = shopLevel.getValue();
            }
          }
        }
        // If neither key matches, the result is the plain no-restriction text. If only one
        // matches, that side alone shows the no-restriction text, as in "A 至 <no restriction>".
        if (TextUtils.isEmpty(minValue) && TextUtils.isEmpty(maxValue)) {
          return context.getString(R.string.fs_no_restriction);
        } else {
          return String.format("%s 至 %s",
              TextUtils.isEmpty(minValue) ? context.getString(R.string.fs_no_restriction) : minValue,
              TextUtils.isEmpty(maxValue) ? context.getString(R.string.fs_no_restriction) : maxValue);
        }
      } else {
        return context.getString(R.string.fs_no_restriction);
      }
    } else {
      return context.getString(R.string.fs_no_restriction);

    }
  }

  //展示所在城市
  public static String describeCityGroups(Context context, ArrayList<CityGroup> cityGroups) {
    StringBuilder downtowns = new StringBuilder();
    for (int i = 0; i < cityGroups.size(); i++) {
      CityGroup cityGroup = cityGroups.get(i);
      if (cityGroup.isSelected()) {
        downtowns.append(cityGroup.getName()).append(",");
      } else {
        for (int j = 0; j < cityGroup.getItemCount(); j++) {
          CityInfo cityInfo = cityGroup.getItems().get(j);
          if (cityInfo.isSelected()) {
            downtowns.append(cityInfo.getName()).append(",");
          }
        }
      }
    }
    String s = downtowns.toString();
    // Removes the single trailing comma that the loop leaves after the last name.
    if (s.endsWith(",")) {
      s = s.substring(0, s.length() - 1);
    }
    return TextUtils.isEmpty(s) ? context.getString(R.string.fs_no_restriction) : s;
  }

  //展示所在行业
  public static String describeShopCategories(Context context, ArrayList<ShopCategoryGroup> shopCategoryGroups) {
    StringBuilder categories = new StringBuilder();
    for (int i = 0; i < shopCategoryGroups.size(); i++) {
      ShopCategoryGroup shopCategoryGroup = shopCategoryGroups.get(i);
      for (int j = 0; j < shopCategoryGroup.getItemCount(); j++) {
        ShopCategory shopCategory = shopCategoryGroup.getItems().get(j);
        if (shopCategory.isSelected()) {
          categories.append(shopCategory.getCategoryName()).append(",");
        }
      }
    }
    String s = categories.toString();
    if (s.endsWith(",")) {
      s = s.substring(0, s.length() - 1);
    }
    return TextUtils.isEmpty(s) ? context.getString(R.string.fs_no_restriction) : s;
  }

  //展示店铺类型
  public static String describeShopTypes(Context context, ArrayList<ShopType> shopTypes) {
    String ret = context.getString(R.string.fs_no_restriction);
    for (int i = 0; i < shopTypes.size(); i++) {
      ShopType shopType = shopTypes.get(i);
      if (shopType.isSelected) {
        ret = shopType.value;
      }
    }
    return ret;
  }

  // 构造选择行业界面Bundle
  public static Bundle buildCategoryBundle(SelectionConditions selectionConditions, GroupEditInfosResult.DataBean.SelectedConditionsBean mSelectedCondition) {
    Bundle data = new Bundle();
    ArrayList<ShopCategoryGroup> shopCategoryGroups = selectionConditions.getCategoryList();
    if (mSelectedCondition != null && mSelectedCondition.getMainCategories() != null) {
      List<SelectedCategory> selectedCategories = mSelectedCondition.getMainCategories();
      if (selectedCategories != null && selectedCategories.size() > 0) {
        for (int i = 0; i < shopCategoryGroups.size(); i++) {
          ShopCategoryGroup shopCategoryGroup = shopCategoryGroups.get(i);
          if (shopCategoryGroup.getItems() != null) {
            for (int j = 0; j < shopCategoryGroup.getItems().size(); j++) {
              ShopCategory shopCategory = shopCategoryGroup.getItems().get(j);
              for (int k = 0; k < selectedCategories.size(); k++) {
                SelectedCategory selectedCategory = selectedCategories.get(k);
                if (shopCategory.getCategoryId() == selectedCategory.getCategoryId()) {
                  shopCategory.setSelected(true);
                }
              }
            }
          }
        }
      }
    }
    data.putParcelableArrayList("select_category", shopCategoryGroups);
    return data;
  }

  // 构造选择店铺类型界面Bundle
  public static Bundle buildShopTypeBundle(SelectionConditions selectionConditions, GroupEditInfosResult.DataBean.SelectedConditionsBean mSelectedCondition) {
    Bundle data = new Bundle();
    // The returned list is the one held by selectionConditions, so marks set here stay on that
    // object.
    ArrayList<ShopType> shopTypeList = selectionConditions.getSellerTypes();
    if (mSelectedCondition != null && mSelectedCondition.getSelectSellerType() != null) {
      List<SelectedShopType> selectedShopTypes = mSelectedCondition.getSellerType();
      if (selectedShopTypes != null && selectedShopTypes.size() > 0) {
        // Only the first saved seller type is used for matching. A type is marked when its value
        // string equals that saved type.
        SelectedShopType selectedShopType = selectedShopTypes.get(0);
        for (int i = 0; i < shopTypeList.size(); i++) {
          ShopType shopType = shopTypeList.get(i);
          if (shopType.value.equals(selectedShopType.getSellerType())) {
            shopType.isSelected = true;
          }
        }
      }
    }
    data.putParcelableArrayList("select_shoptype", shopTypeList);
    return data;
  }

  // 储存行业数据
  public static List<SelectedCategory> toSelectedCategories(ArrayList<ShopCategoryGroup> shopCategoryGroups) {
    if (shopCategoryGroups != null) {
      List<SelectedCategory> selectedCategories = new ArrayList<>();
      for (int i = 0; i < shopCategoryGroups.size(); i++) {
        ShopCategoryGroup shopCategoryGroup = shopCategoryGroups.get(i);
        if (shopCategoryGroup.getItemCount() > 0) {
          for (int j = 0; j < shopCategoryGroup.getItemCount(); j++) {
            ShopCategory shopCategory = shopCategoryGroup.getItems().get(j);
            if (shopCategory.isSelected()) {
              SelectedCategory selectedCategory = new SelectedCategory();
              selectedCategory.setType("==");
              selectedCategory.setCategoryId(shopCategory.getCategoryId());
              selectedCategory.setCategoryName(shopCategory.getCategoryName());
              selectedCategories.add(selectedCategory);
            }
          }
        }
      }
      return selectedCategories;
    } else {
      return null;
    }
  }

  // 储存城市数据
  public static List<LocationBean> toLocationBeans(ArrayList<CityGroup> cityGroups) {
    if (cityGroups != null) {
      List<LocationBean> locationBeans = new ArrayList<>();
      for (int i = 0; i < cityGroups.size(); i++) {
        CityGroup cityGroup = cityGroups.get(i);
        if (cityGroup.isSelected()) {
          LocationBean locationBean = new LocationBean();
          locationBean.setProvince(cityGroup.getName());
          locationBeans.add(locationBean);
        } else {
          for (int j = 0; j < cityGroup.getItemCount(); j++) {
            CityInfo cityInfo = cityGroup.getItems().get(j);
            if (cityInfo.isSelected()) {
              LocationBean locationBean = new LocationBean();
              locationBean.setProvince(cityGroup.getName());
              locationBean.setCity(cityInfo.getName());
              locationBeans.add(locationBean);
            }
          }
        }
      }
      return locationBeans;
    } else {
      return null;
    }
  }

  // 储存商家类型数据
  public static List<SelectedShopType> toSelectedShopTypes(ArrayList<ShopType> shopTypes) {
    if (shopTypes != null) {
      List<SelectedShopType> selectedShopTypes = new ArrayList<>();
      for (int i = 0; i < shopTypes.size(); i++) {
        ShopType shopType = shopTypes.get(i);
        if (shopType.isSelected) {
          SelectedShopType selectedShopType = new SelectedShopType();
          selectedShopType.setType("==");
          selectedShopType.setSellerType(shopType.value);
          selectedShopTypes.add(selectedShopType);
        }
      }
      return selectedShopTypes;
    } else {
      return null;
    }
  }
}
