/*
 * Drives the form page under Robolectric, opened through BoostbusService.pageIntent by its page
 * name. The backend rule supplies the replies, and its bodies lists are checked per API name. A
 * TemporaryFolder supplies a local image for the avatar result. The create test presses confirm
 * once per missing field to see each toast in turn, then hands the avatar and type-picker results
 * back with ShadowActivity.receiveResult. It then checks the create body and the page started
 * next. The edit test opens the form with edit extras and follows the id through the load and
 * update requests.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The h2000dp height qualifier gives every test a tall window, so list rows such as the picker's
 * third item are laid out; findViewHolderForAdapterPosition returns null for rows that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BaotuanFormActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Gives each test a fresh file for the picked avatar; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createChecksTheFieldsSendsThePartyAndOpensTheCreatedPage() throws Exception {
        // With an empty Bundle the form is in create mode, and the join-condition list is
        // requested once on open, before any tap.
        Activity form = open(new Bundle());
        ShadowActivity shadow = Shadows.shadowOf(form);
        assertEquals("发起互推活动", form.getTitle());
        assertEquals(1, backend.bodies("org.imgroup.joinCondition.list").size());

        // With every field empty, the first toast names the avatar, so the avatar check runs
        // before the name and summary checks.
        confirm(form, "展示头像不能为空");
        // The avatar tap happens with external storage reported removed, and the test still
        // answers the activity that the tap started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Host.tap(form.findViewById(R.id.iv_group_info_avatar));
        File image = folder.newFile("avatar.png");
        // The image returns as a file Uri in the result data; the next toast moving on to the name
        // shows the avatar was accepted.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The name is entered next with spaces around it; the create body below expects "女装互推"
        // with the spaces trimmed.
        confirm(form, "活动名称不能为空");
        ((EditText) form.findViewById(R.id.ev_group_info_name)).setText(" 女装互推 ");
        confirm(form, "活动简介不能为空");
        ((EditText) form.findViewById(R.id.ev_group_info_desc)).setText("一起互推女装");

        // The type field starts a picker. The test runs a copy of that intent as a real activity,
        // taps adapter position 2 and confirms.
        Host.tap(form.findViewById(R.id.ctv_group_info_type));
        Intent intent = shadow.getNextStartedActivity();
        Activity picker = Host.start(new Intent(intent));
        Host.tap(((RecyclerView) picker.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(2).itemView);
        Host.tap(picker.findViewById(R.id.confirm));
        // Passing the original intent lets receiveResult match the request the form made, and the
        // picker's own result code and data are delivered to it.
        shadow.receiveResult(intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());

        // All checks now pass. The avatar is uploaded once before the create request, and the body
        // uses the uploaded address as image.
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        assertEquals(1, backend.bodies("image.upload").size());
        // Both sides are parsed into JSONObjects, so key order in the sent body does not matter;
        // typeId 9 follows from the picker choice above.
        assertEquals(JSON.parseObject("{\"image\":\"http://localhost/avatar.png\",\"name\":\"女装互推\",\"summary\":\"一起互推女装\","
                + "\"typeId\":9,\"allGag\":0,\"joinType\":2,\"locations\":[],\"mainCategories\":[],"
                + "\"shopLevels\":[{\"type\":\">=\",\"value\":\"15\"},{\"type\":\"<=\",\"value\":\"45\"}],"
                + "\"sellerType\":[{\"type\":\"==\",\"sellerType\":\"企业店\"}]}"), JSON.parseObject(backend.bodies("org.imgroup.hutui.create").get(0)));
        // After a successful create, the form starts the created page with a GroupInfoBean under
        // "group_info" and finishes itself.
        Intent created = shadow.getNextStartedActivity();
        assertEquals("BaotuanPartyCreatedPage", created.getAction());
        assertEquals(90701L, created.<GroupInfoBean>getParcelableExtra("group_info").getImGid());
        assertTrue(form.isFinishing());
    }

    @Test
    public void editLoadsThePartyAndSavesItWithItsId() {
        Bundle extras = new Bundle();
        // isEdit and groupId travel as strings, yet the select request below sends the id as the
        // number 501.
        extras.putString("isEdit", "true");
        extras.putString("groupId", "501");
        Activity form = open(extras);
        assertEquals(List.of("{\"id\":501}"), backend.bodies("org.imgroup.baotuan.select"));
        assertEquals("杭州女装群", ((EditText) form.findViewById(R.id.ev_group_info_name)).getText().toString());

        // Confirming the loaded values sends an update rather than a create, carrying the same id,
        // and the form closes with RESULT_OK.
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        JSONObject body = JSON.parseObject(backend.bodies("org.imgroup.hutui.update").get(0));
        assertEquals(501L, body.getLongValue("id"));
        assertEquals(4, body.getIntValue("joinType"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    /**
     * The extras decide between create mode (empty) and edit mode (isEdit and groupId).
     */
    private static Activity open(Bundle extras) {
        return Host.start(BoostbusService.pageIntent(Host.context(), "BaotuanFormPage", extras));
    }

    /**
     * Each call checks the validation message for the first field that is still missing, because
     * only the latest toast is read.
     */
    private static void confirm(Activity form, String toast) {
        Host.tap(form.findViewById(R.id.btn_group_info_confirm));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

}
