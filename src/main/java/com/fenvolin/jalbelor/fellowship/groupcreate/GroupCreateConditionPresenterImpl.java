/*
 * Drives the group creation condition screen. On attach it reads formId from the arguments.
 * loadConditions posts formId to the condition validate API, pushes the match flag and condition
 * list to the view, and keeps the returned typeId. openGroupInfoPage passes that typeId on, so it
 * is 0 until a load has succeeded. A result with request code 17 inserts a form record and then
 * reloads the conditions.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.lib.mvp.itfc.IViewer;
import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupcreate.model.GroupCreateValidateData;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.HashMap;
import java.util.Map;

public class GroupCreateConditionPresenterImpl
        extends BasePresenter<GroupCreateConditionContract.GroupCreateConditionView>
        implements GroupCreateConditionContract.GroupCreateConditionPresenter {

    /**
     * 组群类型id
     */
    private int typeId;
    /**
     * 表单id
     */
    private String formId;

    @Override
    public <T extends IViewer> void onAttachViewer(T viewer) {
        super.onAttachViewer(viewer);

        formId = getArguments().getString("formId");
        // An empty formId is only logged; loading still goes ahead and sends it as it is.
        if (TextUtils.isEmpty(formId)) {
            FellowshipTracker.getLogger().w("formId is empty..");
        }
    }

    @Override
    public void loadConditions() {

        Map<String, Object> map = new HashMap<>();
        map.put("formId", formId);

        // No loading indicator is shown here. Callers show it first, and onFinished hides it.
        ApiExecManager.getInstance()
                .asyncThorRequest("hermes", "org.imgroup.condition.validate", "1.0", map,
                        new Callback.DefaultCommonCallback<GroupCreateValidateData>() {
                            @Override
                            public void onSuccess(GroupCreateValidateData data) {
                                // A null payload counts as an error. A null condition list only
                                // skips the list update; the button state and typeId are still
                                // set.
                                if (data != null && data.getData() != null) {
                                    getViewer().setCreateButtonEnabled(data.getData().isMatch());
                                    if (data.getData().getConditions() != null) {
                                        getViewer().showConditions(data.getData().getConditions());
                                    }
                                    typeId = data.getData().getTypeId();
                                } else {
                                    showError(R.string.network_error_toast);
                                }
                            }

                            @Override
                            public void onFail(IRequestError error) {
                                showError(R.string.network_error_toast);
                            }

                            @Override
                            public void onFinished() {
                                // Hides the loading shown by the viewer or by submitRecord.
                                hideLoading();
                            }
                        });
    }

    @Override
    public void openGroupInfoPage() {
        Bundle bundle = new Bundle();
        // typeId is sent as a string, e.g. 3 becomes "3".
        bundle.putString("groupTypeId", String.valueOf(typeId));
        //isEdit 是群资料页用来标记是编辑状态的一个参数， 传false为非编辑状态
        bundle.putString("isEdit", "false");
        ServiceLocator.getBoostbusService().openPage(getContext(), "GroupInfoPage", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass handling.
        if (requestCode == 17) {
            submitRecord();
        }
    }

    /**
     * 提交表单记录，完成后重新加载条件
     */
    private void submitRecord() {
        showLoading();
        JSONObject param = new JSONObject();
        param.put("formId", formId);
        param.put("typeId", typeId);
        // The insert result is not read. When the request finishes, loadConditions runs again, and
        // its onFinished hides the loading shown above.
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.formrecord.insert", "1.0", param, new Callback.DefaultCommonCallback<Object>(){

            @Override
            public void onFinished() {
                loadConditions();

            }
        });
    }
}
