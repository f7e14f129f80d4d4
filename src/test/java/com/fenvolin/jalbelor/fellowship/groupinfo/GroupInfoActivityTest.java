/*
 * Robolectric tests for the group info form, which creates a group (isEdit "false" plus a
 * groupTypeId) or edits one (isEdit "true" plus a groupId), with every extra passed as a string.
 * The create test picks an avatar through the pick and crop intents, fills the text fields, and
 * sets place, type and shop levels through their pickers. It then checks the upload, the create
 * body and the chat intent. Other tests cover loading and saving an existing group, the order of
 * validation toasts, and the level range dialog.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.lib.design.widget.CellCheckboxView;
import com.fenvolin.lib.design.widget.CellTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Holds the avatar file written by image(); JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createSendsTheChosenValuesAndOpensTheChat() throws Exception {
        Activity form = open("groupTypeId", "3", "isEdit", "false");
        ShadowActivity shadow = Shadows.shadowOf(form);
        assertEquals(form.getString(R.string.fs_create_group), form.getTitle());

        // Storage is mounted here. The failed-check test sets it to removed and still gets past
        // the avatar check with the picked image alone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.tap(form.findViewById(R.id.iv_group_info_avatar));
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file only has to exist; it is a three-byte file, not a real image.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in EXTRA_OUTPUT. No crop activity runs, so the
        // test writes a real 8x8 PNG there itself.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(cropped.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        ImageView avatar = form.findViewById(R.id.iv_group_info_avatar);
        // Polls up to 300 times, sleeping 10 ms and idling the main looper on each pass (about 3 s
        // in all), until the avatar becomes a RoundedBitmapDrawable; the assert below fails if it
        // never does.
        for (int i = 0; i < 300 && !(avatar.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(avatar.getDrawable() instanceof RoundedBitmapDrawable);

        ((EditText) form.findViewById(R.id.ev_group_info_name)).setText(" 女装群 ");
        ((EditText) form.findViewById(R.id.ev_group_info_desc)).setText("一起卖女装");
        ((EditText) form.findViewById(R.id.ev_group_info_cnt)).setText("300");
        // In the place picker, row 2's group checkbox ends up as 广东 in the cell; in the type
        // picker, tapping row 2 gives 企业店.
        pick(form, R.id.ctv_group_info_place, picker -> Host.tap(row(picker, 2).findViewById(R.id.group_checkbox)));
        pick(form, R.id.ctv_group_info_type, picker -> Host.tap(row(picker, 2)));
        Host.tap(form.findViewById(R.id.ctv_group_info_degree));
        // Level indices 1 and 3 show as 一钻 至 三钻 and are sent as >= "10" and <= "30".
        chooseLevels(1, 3);
        assertEquals("广东", cell(form, R.id.ctv_group_info_place));
        assertEquals("企业店", cell(form, R.id.ctv_group_info_type));
        assertEquals("一钻 至 三钻", cell(form, R.id.ctv_group_info_degree));

        // Exactly one upload comes before the create call, and the create body's image is a URL
        // rather than the local file.
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        assertEquals(1, backend.bodies("image.upload").size());
        JSONObject body = JSON.parseObject(backend.bodies("org.imgroup.baotuan.create").get(0));
        // The name arrives trimmed, the count as the number 300 and typeId as the number 3 from
        // the string extra; with no category picked, mainCategories is an empty array.
        assertEquals(JSON.parseObject("{\"image\":\"http://localhost/avatar.png\",\"name\":\"女装群\",\"summary\":\"一起卖女装\","
                + "\"memberNumLimit\":300,\"typeId\":3,\"joinType\":2,\"allGag\":0,\"locations\":[{\"province\":\"广东\"}],"
                + "\"shopLevels\":[{\"type\":\">=\",\"value\":\"10\"},{\"type\":\"<=\",\"value\":\"30\"}],\"mainCategories\":[],"
                + "\"sellerType\":[{\"type\":\"==\",\"sellerType\":\"企业店\"}]}"), body);
        Intent chat = shadow.getNextStartedActivity();
        assertEquals("CRMIMChatPage", chat.getAction());
        assertEquals(90001L, chat.getLongExtra("key_to_userid", 0));
        // The chat is opened with chat type 1, and the form finishes after starting it.
        assertEquals(1, chat.getIntExtra("key_chat_type", 0));
        assertTrue(form.isFinishing());
    }

    @Test
    public void editLoadsTheGroupAndSavesItBack() {
        Activity form = open("isEdit", "true", "groupId", "501");
        assertEquals("编辑群组", form.getTitle());
        assertEquals("杭州女装群", ((EditText) form.findViewById(R.id.ev_group_info_name)).getText().toString());
        assertEquals("一起卖女装", ((EditText) form.findViewById(R.id.ev_group_info_desc)).getText().toString());
        assertEquals("200", ((EditText) form.findViewById(R.id.ev_group_info_cnt)).getText().toString());
        // In edit mode the member limit is shown but cannot be changed.
        assertFalse(form.findViewById(R.id.ev_group_info_cnt).isEnabled());
        assertTrue(((CellCheckboxView) form.findViewById(R.id.ccv_group_info_share)).isChecked());
        assertEquals("杭州", cell(form, R.id.ctv_group_info_place));
        assertEquals("女装", cell(form, R.id.ctv_group_info_category));
        assertEquals("个人店", cell(form, R.id.ctv_group_info_type));
        assertEquals("一钻 至 三钻", cell(form, R.id.ctv_group_info_degree));

        // Saving without changes posts an update with id 501 from the groupId extra. Its joinType
        // 4 and allGag 1 differ from the create values of 2 and 0, and the page ends with
        // RESULT_OK instead of opening a chat.
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        JSONObject body = JSON.parseObject(backend.bodies("org.imgroup.baotuan.update").get(0));
        assertEquals(501L, body.getLongValue("id"));
        assertEquals(4, body.getIntValue("joinType"));
        assertEquals(1, body.getIntValue("allGag"));
        // The place cell shows only the city 杭州, while the body sends both the province and the
        // city.
        assertEquals(JSON.parseArray("[{\"province\":\"浙江\",\"city\":\"杭州\"}]"), body.getJSONArray("locations"));
        assertEquals(JSON.parseArray("[{\"type\":\"==\",\"categoryId\":11,\"categoryName\":\"女装\"}]"), body.getJSONArray("mainCategories"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachFailedCheckShowsItsToast() throws Exception {
        Activity form = open("groupTypeId", "8", "isEdit", "false");
        // With type id 8 the shangxin cell is shown and the place cell is hidden.
        assertTrue(form.findViewById(R.id.ctv_group_info_shangxin).isShown());
        assertFalse(form.findViewById(R.id.ctv_group_info_place).isShown());
        // Each assertToast taps confirm and reads the newest toast, so the fields are filled one
        // at a time in the order the checks run: avatar, name, description, count.
        assertToast(form, R.string.fs_group_avatar_nonull);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Host.tap(form.findViewById(R.id.iv_group_info_avatar));
        ShadowActivity shadow = Shadows.shadowOf(form);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        assertToast(form, R.string.fs_group_name_nonull);
        ((EditText) form.findViewById(R.id.ev_group_info_name)).setText("群");
        assertToast(form, R.string.fs_group_desc_nonull);
        ((EditText) form.findViewById(R.id.ev_group_info_desc)).setText("简介");
        assertToast(form, R.string.fs_group_cnt_nonull);
        ((EditText) form.findViewById(R.id.ev_group_info_cnt)).setText("99999999999");
        // 99999999999 is larger than the int maximum of 2147483647; it gets the illegal-count
        // toast rather than the empty-count one.
        assertToast(form, R.string.fs_group_cnt_illegal);

        CellCheckboxView share = form.findViewById(R.id.ccv_group_info_share);
        assertTrue(share.isChecked());
        // Tapping the share checkbox leaves it checked and shows the fs_only_share_join toast
        // instead.
        Host.tap(share);
        assertTrue(share.isChecked());
        assertEquals(form.getString(R.string.fs_only_share_join), ShadowToast.getTextOfLatestToast());
        // Every confirm stopped at a check, so nothing was uploaded.
        assertTrue(backend.bodies("image.upload").isEmpty());
    }

    @Test
    public void levelRangeStaysOpenWhenStartIsAboveEndAndClearsOnNoLimit() {
        Activity form = open("groupTypeId", "3", "isEdit", "false");
        Host.tap(form.findViewById(R.id.ctv_group_info_degree));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The level picker offers four entries; index 0 is the no-restriction choice, as the end
        // of this test shows.
        assertEquals(4, ((NumberPicker) dialog.findViewById(R.id.options1)).getDisplayedValues().length);

        // A start above the end (3 > 2) keeps the dialog open and shows a toast. An end of 0 then
        // closes it and clears the cell to no restriction, even with start at 2.
        chooseLevels(3, 2);
        assertEquals("店铺等级，起始等级不应大于结束等级", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        chooseLevels(2, 0);
        assertFalse(dialog.isShowing());
        assertEquals(form.getString(R.string.fs_no_restriction), cell(form, R.id.ctv_group_info_degree));
    }

    /**
     * Extras come in key/value pairs, all put as strings; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static Activity open(String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return Host.start(BoostbusService.pageIntent(Host.context(), "GroupInfoPage", bundle));
    }

    /** Taps the cell, does choose on the picker it opens, confirms and hands the result back. */
    private static void pick(Activity form, int cell, Consumer<Activity> choose) {
        Host.tap(form.findViewById(cell));
        ShadowActivity shadow = Shadows.shadowOf(form);
        Intent intent = shadow.getNextStartedActivity();
        // The recorded intent is only captured, not launched, so the picker is started for real
        // from a copy of it.
        Activity picker = Host.start(new Intent(intent));
        choose.accept(picker);
        Host.tap(picker.findViewById(R.id.confirm));
        // The picker's own result code and data are handed back against the original intent, so
        // the form handles them as the answer to its request.
        shadow.receiveResult(intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /**
     * Sets the two NumberPickers of the newest dialog to the given indices (not level values),
     * then submits.
     */
    private static void chooseLevels(int start, int end) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.options1)).setValue(start);
        ((NumberPicker) dialog.findViewById(R.id.options2)).setValue(end);
        Host.tap(dialog.findViewById(R.id.btnSubmit));
    }

    /**
     * Returns the item view bound at that adapter position; a row that is not bound gives a null
     * holder and a NullPointerException.
     */
    private static View row(Activity picker, int position) {
        return ((RecyclerView) picker.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text a CellTextView shows for a choice.
     */
    private static String cell(Activity form, int id) {
        return ((CellTextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Taps confirm and expects the newest toast to be the given string resource.
     */
    private static void assertToast(Activity form, int text) {
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        assertEquals(form.getString(text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The file name is fixed, so a second call in the same test fails in TemporaryFolder.newFile.
     */
    private File image() throws Exception {
        File image = folder.newFile("avatar.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        return image;
    }

    /** A click, then the looper runs (ButterKnife's clicks stay off until it has). */
}
