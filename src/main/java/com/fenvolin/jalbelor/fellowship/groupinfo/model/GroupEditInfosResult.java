/*
 * Carries the editable settings of a group inside a data bean: numeric and text fields such as id,
 * image, name, summary, owner, status, member limit and join type, plus two sets of conditions.
 * The nested SelectedConditionsBean keeps the chosen categories, locations, seller types and shop
 * levels as lists, along with level bounds and display strings. Its four array methods turn each
 * list into a fastjson JSONArray by taking the JSON object of every non-null element. Because of
 * this, callers get an array even when a list is absent. Everything else is getters and setters
 * with no validation.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import com.alibaba.fastjson.JSONArray;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.LocationBean;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedShopLevelBean;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedShopType;

import java.util.List;

public class GroupEditInfosResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * gmtCreate and gmtUpdate are held as raw long values; nothing here converts, orders or
         * checks them.
         */
        private long gmtCreate;
        private long gmtUpdate;
        private int id;
        private String image;
        /**
         * selectedConditions holds lists of the selectedbean types. The conditions field below
         * holds a SelectionConditions of category groups, seller types and shop levels. The two
         * use different element types, and no code here links one to the other.
         */
        private SelectedConditionsBean selectedConditions;
        /**
         * joinType is an int and joinTypeVal a separate string; setting one leaves the other
         * unchanged, so both must be updated together to stay in step.
         */
        private int joinType;
        private String joinTypeVal;
        private int typeId;
        /**
         * joinTypeChangeTip and changeJoinType are stored independently; nothing here ties the tip
         * text to the flag.
         */
        private String joinTypeChangeTip;
        private boolean changeJoinType;
        private int memberNumLimit;
        private String name;
        private String ownerId;
        private int status;
        private String summary;
        private SelectionConditions conditions;
        /**
         * allGag is stored as an int, not a boolean, so any integer passes through unchanged.
         */
        private int allGag;

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public long getGmtUpdate() {
            return gmtUpdate;
        }

        public void setGmtUpdate(long gmtUpdate) {
            this.gmtUpdate = gmtUpdate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public SelectedConditionsBean getSelectedConditions() {
            return selectedConditions;
        }

        public void setSelectedConditions(SelectedConditionsBean selectedConditions) {
            this.selectedConditions = selectedConditions;
        }

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public String getJoinTypeVal() {
            return joinTypeVal;
        }

        public void setJoinTypeVal(String joinTypeVal) {
            this.joinTypeVal = joinTypeVal;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public boolean isChangeJoinType() {
            return changeJoinType;
        }

        public void setChangeJoinType(boolean changeJoinType) {
            this.changeJoinType = changeJoinType;
        }

        public String getJoinTypeChangeTip() {
            return joinTypeChangeTip;
        }

        public void setJoinTypeChangeTip(String joinTypeChangeTip) {
            this.joinTypeChangeTip = joinTypeChangeTip;
        }

        public int getMemberNumLimit() {
            return memberNumLimit;
        }

        public void setMemberNumLimit(int memberNumLimit) {
            this.memberNumLimit = memberNumLimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public SelectionConditions getConditions() {
            return conditions;
        }

        public void setConditions(SelectionConditions conditions) {
            this.conditions = conditions;
        }

        public int getAllGag() {
            return allGag;
        }

        public void setAllGag(int allGag) {
            this.allGag = allGag;
        }

        /**
         * Holds the values already chosen. Each list field has a matching converter below that
         * produces a JSONArray of its elements.
         */
        public static class SelectedConditionsBean {
            private List<SelectedCategory> categoryList;
            private List<LocationBean> locations;
            private List<SelectedShopType> sellerType;
            private List<SelectedShopLevelBean> shopLevels;
            /**
             * levelStart and levelEnd are strings with no parsing or range check, so a start above
             * the end is kept as given.
             */
            private String levelStart;
            private String levelEnd;
            /**
             * The three select* strings are separate fields, not derived from the lists, so
             * replacing a list does not refresh its matching string.
             */
            private String selectCategoryName;
            private String selectLocation;
            private String selectSellerType;

            public List<LocationBean> getLocations() {
                return locations;
            }

            public void setLocations(List<LocationBean> locations) {
                this.locations = locations;
            }

            public List<SelectedShopLevelBean> getShopLevels() {
                return shopLevels;
            }

            public void setShopLevels(List<SelectedShopLevelBean> shopLevels) {
                this.shopLevels = shopLevels;
            }

            /**
             * These accessors read and write the categoryList field under the name mainCategories;
             * no accessor is named after the field itself.
             */
            public List<SelectedCategory> getMainCategories() {
                return categoryList;
            }

            public void setMainCategories(List<SelectedCategory> categoryList) {
                this.categoryList = categoryList;
            }

            public List<SelectedShopType> getSellerType() {
                return sellerType;
            }

            public void setSellerType(List<SelectedShopType> sellerType) {
                this.sellerType = sellerType;
            }

            public String getSelectCategoryName() {
                return selectCategoryName;
            }

            public String getSelectLocation() {
                return selectLocation;
            }

            public void setSelectLocation(String selectLocation) {
                this.selectLocation = selectLocation;
            }

            public String getSelectSellerType() {
                return selectSellerType;
            }

            public void setSelectSellerType(String selectSellerType) {
                this.selectSellerType = selectSellerType;
            }

            public String getLevelStart() {
                return levelStart;
            }

            public void setLevelStart(String levelStart) {
                this.levelStart = levelStart;
            }

            public String getLevelEnd() {
                return levelEnd;
            }

            public void setLevelEnd(String levelEnd) {
                this.levelEnd = levelEnd;
            }

            public void setSelectCategoryName(String selectCategoryName) {
                this.selectCategoryName = selectCategoryName;
            }

            /**
             * Builds a new array on each call, so editing the result never changes the list. A
             * null locations list gives an empty array, and null entries are skipped. Each
             * remaining entry adds the object from its getJsonObj, in list order. For example, [a,
             * null, b] yields two elements, from a then b.
             */
            public JSONArray getLocationArray() {
                JSONArray ja = new JSONArray();
                if (locations != null) {
                    for (LocationBean bean : locations) {
                        if (bean != null) {
                            ja.add(bean.getJsonObj());
                        }
                    }
                }
                return ja;
            }

            /**
             * Converts shopLevels the same way: a null list gives an empty array, null entries are
             * dropped, and the rest keep their order.
             */
            public JSONArray getShopLevelArray() {
                JSONArray ja = new JSONArray();
                if (shopLevels != null) {
                    ja = new JSONArray();
                    for (SelectedShopLevelBean bean : shopLevels) {
                        if (bean != null) {
                            ja.add(bean.getJsonObj());
                        }
                    }
                }
                return ja;
            }

            /**
             * Converts categoryList the same way. The array comes out empty both when the list is
             * null and when it holds only nulls.
             */
            public JSONArray getCategoryArray() {
                JSONArray ja = new JSONArray();
                if (categoryList != null) {
                    ja = new JSONArray();
                    for (SelectedCategory bean : categoryList) {
                        if (bean != null) {
                            ja.add(bean.getJsonObj());
                        }
                    }
                }
                return ja;
            }

            /**
             * Converts sellerType the same way, one JSON object per non-null entry, in list order.
             */
            public JSONArray getShopTypeArray() {
                JSONArray ja = new JSONArray();
                if (sellerType != null) {
                    ja = new JSONArray();
                    for (SelectedShopType bean : sellerType) {
                        if (bean != null) {
                            ja.add(bean.getJsonObj());
                        }
                    }
                }
                return ja;
            }

        }
    }
}
