/*
 * Static wrappers around ApiExecManager's asynchronous requests to the "hermes" service, one per
 * endpoint, each building a parameter map and adapting the response to a ResultCallback. Each
 * anonymous callback turns the request's success or failure into onSuccess2 or onFail2 and
 * forwards onFinished to onFinished2. The fetch methods treat a null response or null data field
 * as failure with a fixed message, while manageArticle and quitFellowShip report success for any
 * successful response. getFellowShipDetailItems also copies the list's role onto each item before
 * delivery, and auditArticle parses the raw JSON to check a success flag.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDesc;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDescWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailHeaderWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailItem;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailItemWrapper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupWrapper;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FellowShipApi {

    /**
     * Sends the id under "id" to org.detail version 2.0. Unlike the other calls here, it delivers
     * the whole wrapper, and its onFail passes error.getDescription() rather than getErrorMsg().
     */
    public static void getFellowShipDetailHeader(long fellowshipId, final ResultCallback<FellowShipDetailHeaderWrapper> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", fellowshipId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.detail",
            "2.0", param, new Callback.DefaultCommonCallback<FellowShipDetailHeaderWrapper>() {
                @Override
                public void onSuccess(FellowShipDetailHeaderWrapper response) {
                    super.onSuccess(response);
                    // A null wrapper and a wrapper with null data are both reported as a network
                    // error, so onSuccess2 receivers can rely on getData() being non-null.
                    if (response == null || response.getData() == null) {
                        callback.onFail2("网络错误");
                        return;
                    } else {
                        callback.onSuccess2(response);
                    }
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getDescription());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Builds a nested parameter map, e.g.
     * {"orgId":7,"status":status,"page":{"queryTime":"1500","size":20},"score":score}. Page
     * size is fixed at 20.
     */
    public static void getFellowShipDetailItems(long fellowshipId, long queryTime, double score, int status, final ResultCallback<FellowShipDetailItemWrapper> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", fellowshipId);
        param.put("status", status);
        Map<String, Object> pageParam = new HashMap<>();
        // The page map holds queryTime as a String but size as an Integer, so the two page values
        // carry different types.
        pageParam.put("queryTime", String.valueOf(queryTime));
        pageParam.put("size", 20);
        param.put("page", pageParam);
        param.put("score", score);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.org.list",
            "1.0", param, new Callback.DefaultCommonCallback<FellowShipDetailItemWrapper>() {
                @Override
                public void onSuccess(FellowShipDetailItemWrapper response) {
                    // Unlike the header and desc calls, this onSuccess does not call
                    // super.onSuccess before checking the response.
                    if (response == null || response.getData() == null) {
                        callback.onFail2("网络错误");
                        return;
                    } else {
                        // 将权限角色赋值给每个FellowShipDetailItem
                        int role = response.getData().getRole();
                        // The role is read once from the wrapper's data and copied onto every
                        // item; for example, role 2 with a three-item list leaves all three items
                        // with role 2. A null list skips the copy but still reports success.
                        if (response.getData().getList() != null) {
                            for (FellowShipDetailItem item : response.getData().getList()) {
                                item.setRole(role);
                            }
                        }
                        callback.onSuccess2(response);
                    }
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Unwraps the response and passes only the FellowShipDesc to the callback, so the wrapper's
     * currentTime is dropped.
     */
    public static void getFellowShipDesc(long fellowshipId, final ResultCallback<FellowShipDesc> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", fellowshipId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.introduce",
            "1.0", param, new Callback.DefaultCommonCallback<FellowShipDescWrapper>() {
                @Override
                public void onSuccess(FellowShipDescWrapper response) {
                    super.onSuccess(response);
                    if (response == null || response.getData() == null) {
                        callback.onFail2("网络错误");
                        return;
                    } else {
                        callback.onSuccess2(response.getData());
                    }
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Sends the id with editStatus under "type". The response body is ignored, and the fixed
     * success string is reported whenever the request succeeds.
     */
    public static void manageArticle(long requestId, int editStatus, final ResultCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", requestId);
        param.put("type", editStatus);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.manage",
            "1.0", param, new Callback.DefaultCommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    callback.onSuccess2("成功");
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Wraps the single requestId in a one-element list under "ids", so the batch endpoint handles
     * one article per call.
     */
    public static void auditArticle(long requestId, int editStatus, final ResultCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        List<Long> idList = new ArrayList<>();
        idList.add(requestId);
        param.put("ids", idList);
        param.put("type", editStatus);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.article.auditBatch",
            "1.0", param, new Callback.DefaultCommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // The raw JSON string is parsed and its "data" object inspected. A null
                    // response, a missing data object, or a success flag that is false or absent
                    // all become a failure, because fastjson's getBooleanValue yields false for a
                    // missing key.
                    JSONObject data = response == null ? null : JSON.parseObject(response).getJSONObject("data");
                    if (data == null || !data.getBooleanValue("success")) {
                        callback.onFail2("操作失败");
                        return;
                    }
                    callback.onSuccess2("成功");
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Sends the fellowship id as "id" and reports success on any successful response, ignoring its
     * body.
     */
    public static void quitFellowShip(long fellowshipId, final ResultCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", fellowshipId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.out",
            "1.0", param, new Callback.DefaultCommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    callback.onSuccess2("成功");
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    callback.onFinished2();
                }
            });
    }

    /**
     * Passes no parameter map, and unlike the other methods none of its overrides call super. Its
     * null check reports a longer user-facing network message.
     */
    public static void getGroupGuide(final ResultCallback<GroupWrapper> callback) {
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.baotuan.intr",
            "1.0", new Callback.DefaultCommonCallback<GroupWrapper>() {
                @Override
                public void onSuccess(GroupWrapper response) {
                    if (response == null || response.getData() == null) {
                        callback.onFail2("网络似乎存在问题，请检查后重试");
                        return;
                    } else {
                        callback.onSuccess2(response);
                    }
                }

                @Override
                public void onFail(IRequestError error) {
                    callback.onFail2(error.getErrorMsg());
                }

                @Override
                public void onFinished() {
                    callback.onFinished2();
                }
            });
    }


    /**
     * Adapter contract for every method above: each success or failure of the request becomes one
     * onSuccess2 or onFail2 call, and the request's finish notification is forwarded as
     * onFinished2.
     */
    public interface ResultCallback<T>  {

        void onSuccess2(T data);

        void onFail2(String errorMsg);

        void onFinished2();
    }

}
