/*
 * Robolectric tests for the three picker pages the group form opens: city, category and shop type.
 * Each picker starts by page name with a parcelable list under its key (select_city,
 * select_category, select_shoptype) holding the current choice. The tests drive it by tapping rows
 * and checkboxes in its RecyclerView. On confirm the picker finishes with RESULT_OK and returns
 * the choice under the same key. Row positions shift as groups expand, so each test tracks the
 * list layout after every tap.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategory;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PickersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void cityPickerKeepsProvincesAndCitiesInStepAndReturnsTheChoice() {
        // The incoming choice is 浙江 with only 杭州 selected, so the picker opens with 浙江 expanded.
        CityGroup zhejiang = new CityGroup();
        zhejiang.setName("浙江");
        zhejiang.setCityList(new ArrayList<>(List.of(city("杭州"))));
        Activity picker = open("SelectCityPage", "select_city", new ArrayList<>(List.of(zhejiang)));
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        // 不限, 浙江 (expanded: 杭州 checked, 宁波), 广东, 北京
        assertEquals(Arrays.asList("不限", "浙江", "杭州", "宁波", "广东", "北京"), Host.texts(list));
        // 不限 is unchecked because a province arrives with a choice; with no incoming list it
        // starts checked.
        assertFalse(box(list, 0, R.id.group_checkbox).isChecked());
        assertTrue(box(list, 2, R.id.child_checkbox).isChecked());

        // Checking 宁波 as well completes 浙江 and turns its province box on; unchecking the province
        // then clears both cities.
        click(list, 3, R.id.child_checkbox);
        assertTrue("all cities select the province", box(list, 1, R.id.group_checkbox).isChecked());
        click(list, 1, R.id.group_checkbox);
        assertFalse(box(list, 2, R.id.child_checkbox).isChecked());
        assertFalse(box(list, 3, R.id.child_checkbox).isChecked());

        // Tapping the 广东 row body expands it: its two cities take rows 5 and 6 and 北京 moves down
        // to row 7. Checking 广东's group box then checks both cities.
        Host.tap(list.findViewHolderForAdapterPosition(4).itemView);
        click(list, 4, R.id.group_checkbox);
        assertTrue(box(list, 5, R.id.child_checkbox).isChecked());
        assertTrue(box(list, 6, R.id.child_checkbox).isChecked());
        click(list, 5, R.id.child_checkbox);
        // Unchecking one of 广东's two cities leaves the province box off.
        assertFalse("one city off unselects the province", box(list, 4, R.id.group_checkbox).isChecked());
        click(list, 7, R.id.group_checkbox);

        // Only provinces with a choice come back: 广东 with its second city (index 1) checked and 北京
        // selected as a whole. 浙江, now empty, is absent.
        Host.tap(picker.findViewById(R.id.confirm));
        ArrayList<CityGroup> chosen = result(picker).getParcelableArrayListExtra("select_city");
        assertEquals(2, chosen.size());
        assertEquals("广东", chosen.get(0).getName());
        assertFalse(chosen.get(0).isSelected());
        assertTrue(chosen.get(0).isChildChecked(1));
        assertFalse(chosen.get(0).isChildChecked(2));
        assertEquals("北京", chosen.get(1).getName());
        assertTrue(chosen.get(1).isSelected());
        assertFalse(chosen.get(1).isChildChecked(0));
    }

    @Test
    public void cityPickerNoLimitClearsTheRestAndReturnsAnEmptyList() {
        // With no incoming list and nothing expanded, the rows are 不限, 浙江, 广东, 北京, so row 3 is 北京.
        Activity picker = open("SelectCityPage", "select_city", null);
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        assertTrue(box(list, 0, R.id.group_checkbox).isChecked());

        click(list, 3, R.id.group_checkbox);
        assertFalse(box(list, 0, R.id.group_checkbox).isChecked());
        click(list, 0, R.id.group_checkbox);
        assertFalse(box(list, 3, R.id.group_checkbox).isChecked());
        Host.tap(picker.findViewById(R.id.confirm));
        // Confirming with only 不限 checked returns an empty list rather than null.
        assertTrue(result(picker).getParcelableArrayListExtra("select_city").isEmpty());
    }

    @Test
    public void cityPickerRetryAfterAFailedLoadShowsTheList() throws Exception {
        // The canned location list is read from the test resources first so it can be served again
        // after the forced failure.
        String answer = java.nio.file.Files.readString(java.nio.file.Paths.get("src/test/resources/backend/org.imgroup.location.list.json"));
        backend.answer("org.imgroup.location.list", "{\"status\":{\"code\":7,\"message\":\"地区加载失败\"}}");
        Activity picker = open("SelectCityPage", "select_city", null);
        // Host.find locates the view showing the error message; tapping it retries the load.
        View error = Host.find(picker.getWindow().getDecorView(), "地区加载失败");

        backend.answer("org.imgroup.location.list", answer);
        Host.tap(error);
        assertFalse(error.isShown());
        // After the retry the error is hidden and the provinces are listed collapsed.
        assertEquals(Arrays.asList("不限", "浙江", "广东", "北京"), Host.texts(picker.findViewById(R.id.recyclerview)));
    }

    @Test
    public void categoryPickerReturnsTheCheckedCategoriesOrAsksForOne() {
        // Two groups of two categories each, none checked, so the first row starts checked.
        Activity picker = open("SelectCategroyPage", "select_category", new ArrayList<>(List.of(
                category("服饰", 11, "女装", 12, "男装"), category("食品", 21, "零食", 22, "茶叶"))));
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        assertTrue(box(list, 0, R.id.group_checkbox).isChecked());

        // Unchecking that row leaves nothing chosen, so confirm shows the no-data toast and the
        // picker stays open.
        click(list, 0, R.id.group_checkbox);
        Host.tap(picker.findViewById(R.id.confirm));
        assertEquals(picker.getString(R.string.fs_selected_no_data), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Row 2 (食品) is tapped to expand it, then row 3, its first child 零食, is tapped to check
        // it; both groups come back, and only that child is set.
        Host.tap(list.findViewHolderForAdapterPosition(2).itemView);
        Host.tap(list.findViewHolderForAdapterPosition(3).itemView);
        Host.tap(picker.findViewById(R.id.confirm));
        ArrayList<ShopCategoryGroup> chosen = result(picker).getParcelableArrayListExtra("select_category");
        assertEquals(2, chosen.size());
        assertEquals(List.of(false, false, true, false), Arrays.asList(chosen.get(0).isChildChecked(0),
                chosen.get(0).isChildChecked(1), chosen.get(1).isChildChecked(0), chosen.get(1).isChildChecked(1)));
    }

    @Test
    public void categoryPickerOpensWithoutAList() {
        // With null extras the picker still opens, showing an empty list.
        Activity picker = Host.start(BoostbusService.pageIntent(Host.context(), "SelectCategroyPage", null));
        assertFalse(picker.isFinishing());
        assertEquals(List.of(), Host.texts(picker.findViewById(R.id.recyclerview)));
    }

    @Test
    public void shopTypePickerKeepsOneChoice() {
        // Neither type arrives selected, so the first row starts checked.
        Activity picker = open("SelectShopTypePage", "select_shoptype", new ArrayList<>(List.of(type("个人店"), type("企业店"))));
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        assertTrue(box(list, 0, R.id.shoptype_checkbox).isChecked());

        // Choosing row 1 and then row 2 leaves only row 2 checked; the first row goes off as well.
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);
        click(list, 2, R.id.shoptype_checkbox);
        assertFalse(box(list, 0, R.id.shoptype_checkbox).isChecked());
        assertFalse(box(list, 1, R.id.shoptype_checkbox).isChecked());

        Host.tap(picker.findViewById(R.id.confirm));
        // The full type list comes back, with the flag set on the second type only.
        ArrayList<ShopType> chosen = result(picker).getParcelableArrayListExtra("select_shoptype");
        assertEquals(2, chosen.size());
        assertFalse(chosen.get(0).isSelected);
        assertTrue(chosen.get(1).isSelected);
    }

    /**
     * putParcelableArrayList accepts null, so a test can open a picker with the key present but no
     * list.
     */
    private static Activity open(String page, String key, ArrayList<? extends android.os.Parcelable> values) {
        Bundle extras = new Bundle();
        extras.putParcelableArrayList(key, values);
        return Host.start(BoostbusService.pageIntent(Host.context(), page, extras));
    }

    /**
     * Asserts that the picker finished with RESULT_OK before returning its result intent, so every
     * caller checks that as well.
     */
    private static Intent result(Activity picker) {
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(picker.isFinishing());
        return shadow.getResultIntent();
    }

    /**
     * Finds a checkbox by id in the row bound at the position; an unbound row gives a null holder.
     */
    private static CheckBox box(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void click(RecyclerView list, int position, int id) {
        Host.tap(box(list, position, id));
    }

    /** A click, then the looper runs (ButterKnife's clicks stay off until it has). */

    private static CityInfo city(String name) {
        // Cities built here are marked selected, so passing one in means that city starts checked.
        CityInfo city = new CityInfo();
        city.setName(name);
        city.setSelected(true);
        return city;
    }

    /**
     * Builds a named group with two categories and sets no checked state on any of them.
     */
    private static ShopCategoryGroup category(String name, long id1, String name1, long id2, String name2) {
        ShopCategoryGroup group = new ShopCategoryGroup();
        group.setName(name);
        ShopCategory first = new ShopCategory();
        first.setCategoryId(id1);
        first.setCategoryName(name1);
        ShopCategory second = new ShopCategory();
        second.setCategoryId(id2);
        second.setCategoryName(name2);
        group.setCategories(new ArrayList<>(List.of(first, second)));
        return group;
    }

    private static ShopType type(String value) {
        // Only value is set; the selection flag is left as constructed.
        ShopType type = new ShopType();
        type.value = value;
        return type;
    }
}
