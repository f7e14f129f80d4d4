/*
 * Drives the group chat application flow through two remote calls. queryMatch sends the current
 * orgId, passes the match data to the viewer and stores the group's orgId, id and IM group id.
 * joinGroup sends those stored values, so it depends on an earlier queryMatch. A successful join
 * broadcasts the IM group id and opens the chat page; failures appear as errors, toasts or a
 * viewer dialog. Both calls show a loading state that onFinished clears.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.mvp.itfc.IViewer;
import com.fenvolin.jalbelor.base.mvp.BasePresenter;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupapply.model.GroupMatchData;
import com.fenvolin.jalbelor.fellowship.groupapply.model.JoinSuccessData;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.BroadcastSender;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.im.IMPageIntent;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.util.HashMap;
import java.util.Map;

public class ChattingApplyPresenter extends BasePresenter<ChattingApplyContract.ChattingApplyViewContract> implements ChattingApplyContract.ChattingApplyPresenterContract {

    private long orgId;//当前orgId
    private long groupOrgId;//粉丝群的orgId
    /**
     * Filled from the match result's group info. They stay 0 until such a result arrives, and
     * joinGroup sends whatever values are held.
     */
    private long groupId;
    private long imGid;

    @Override
    public <T extends IViewer> void onAttachViewer(T viewer) {
        super.onAttachViewer(viewer);

        // Read from the arguments once the viewer attaches, so queryMatch must run after
        // attachment.
        orgId = getArguments().getLong("orgId");
    }

    @Override
    public void queryMatch() {
        showLoading(null, false, true);

        Map<String, Object> request = new HashMap<>(1);
        request.put("orgId", orgId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.select", "1.0", request, new Callback.DefaultCommonCallback<GroupMatchData>() {
            @Override
            public void onSuccess(GroupMatchData data) {
                // The viewer is updated before the ids are stored; when group info is missing, the
                // ids keep their previous values.
                if (data != null && data.getData() != null) {
                    getViewer().showMatchData(data.getData());
                    if (data.getData().getGroupInfo() !=null) {
                        groupOrgId = data.getData().getGroupInfo().getOrgId();
                        groupId = data.getData().getGroupInfo().getId();
                        imGid = data.getData().getGroupInfo().getImGid();
                    }
                } else {
                    showError(R.string.network_error_toast);
                }
            }

            @Override
            public void onFail(IRequestError error) {
                // For API error code 20, a web page is opened at the verification service's URL,
                // and the error message below is still shown.
                if(error.getApiErrorCode()==20){
                    String verifyUrl = ServiceLocator.getVerificationService().getVerifyUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url",verifyUrl);
                    WDWebPageHelper.openWebPage(getContext(),bundle);
                }
                // Falls back to the generic network error string when the description is null or
                // empty.
                if (TextUtils.isEmpty(error.getDescription())) {
                    showError(R.string.network_error_toast);
                } else {
                    showError(error.getDescription());
                }
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    @Override
    public void joinGroup() {
        showLoading(null, false, false);

        Map<String, Object> request = new HashMap<>(1);
        request.put("orgId", groupOrgId);
        request.put("groupId", groupId);
        request.put("imGid", imGid);

        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.join", "1.0", request, new Callback.DefaultCommonCallback<JoinSuccessData>() {

            @Override
            public void onSuccess(JoinSuccessData data) {
                if (data != null && data.getData() != null) {
                    // A group apply broadcast carrying the IM group id is sent before the chat
                    // page opens.
                    BroadcastSender.sendGroupApplyBroadcast(data.getData().getImGid());

                    /*跳转群聊*/
                    String shopId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).getString("sp_key_unit_account_shopId", "");
                    // The seller id is the shopId from account storage, or empty if none is
                    // stored. The chat opens as chat type 1 addressed to the group's IM id, and
                    // CLEAR_TOP closes the activities above any existing instance of the target.
                    IMPageIntent.imPage(getContext(),"CRMIMChatPage")
                            .setSellerID(shopId)
                            .toPageIntent()
                            .putExtra("key_chat_type", 1)
                            .putExtra("key_to_userid", data.getData().getImGid())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .open();


                } else {
                    // Join results use app-level toasts instead of the showError that queryMatch
                    // uses.
                    WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
                }
            }

            @Override
            public void onFail(IRequestError error) {
                // Error code 10001 goes to the viewer, which shows its description in a dialog;
                // other errors become toasts.
                if (error.getApiErrorCode() == 10001) {
                    getViewer().showApplyError(error);
                } else {
                    if (TextUtils.isEmpty(error.getDescription())) {
                        WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
                    } else {
                        WDToastUtils.show(Framework.appContext(), error.getDescription());
                    }
                }
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }
}
