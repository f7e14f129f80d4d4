/*
 * Robolectric tests for the group-creation conditions page, opened by page name with formId "7".
 * The first test walks the unmet path: each condition shows its state, create stays disabled, and
 * an apply button starts a form for a result with request code 17. A RESULT_OK from that form
 * makes the page post a form record and validate the conditions again. The second test overrides
 * the validate answer so every condition matches, which enables create and passes the type id on
 * to the group form page.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupCreateConditionTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void unmetConditionIsAppliedForThenRecordedAndReloaded() {
        Activity page = open();
        RecyclerView list = page.findViewById(R.id.rv_group_create_condition_list);
        // Rows read top to bottom: the header, then each condition name followed by its action or
        // status text.
        assertEquals(List.of("满足以下条件即可创建抱团群", "店铺开店满一年", "完成实名认证", "去申请", "请先提交认证资料", "加入商会", "审核中"),
                Host.texts(list));
        assertFalse(page.findViewById(R.id.btn_group_create_condition_create).isEnabled());

        // The apply button is looked up inside the row bound at adapter position 2, which needs
        // that row laid out on the tall screen.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_create_group_condition_apply).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        ShadowActivity.IntentForResult form = shadow.getNextStartedActivityForResult();
        assertEquals("https://form.example/apply", form.intent.getDataString());
        assertEquals(17, form.requestCode);
        shadow.receiveResult(form.intent, Activity.RESULT_OK, null);
        Host.settle();
        // The record sends formId "7" from the extras as a string and typeId 3 as a number; the
        // second validate request is the reload that follows it.
        assertEquals(List.of("{\"formId\":\"7\",\"typeId\":3}"), backend.bodies("org.imgroup.formrecord.insert"));
        assertEquals(2, backend.bodies("org.imgroup.condition.validate").size());
    }

    @Test
    public void allMetEnablesCreateWhichOpensTheGroupForm() throws Exception {
        backend.answer("org.imgroup.condition.validate", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"match\":true,"
                + "\"typeId\":8,\"conditions\":[{\"match\":true,\"name\":\"店铺开店满一年\"}]}}}");
        Activity page = open();
        View create = page.findViewById(R.id.btn_group_create_condition_create);
        assertTrue(create.isEnabled());

        create.performClick();
        Host.settle();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("GroupInfoPage", next.getAction());
        // typeId 8 from the validate answer reaches the form as the string "8", and isEdit as
        // "false", the same string extras the group form tests pass in.
        assertEquals("8", next.getStringExtra("groupTypeId"));
        assertEquals("false", next.getStringExtra("isEdit"));
        // The conditions page finishes once the form page is started.
        assertTrue(page.isFinishing());
    }

    private static Activity open() {
        Bundle extras = new Bundle();
        extras.putString("formId", "7");
        return Host.start(BoostbusService.pageIntent(Host.context(), "GroupCreateConditionPage", extras));
    }
}
