/*
 * Static entry points that send four hermes requests, all at version 1.0, through ApiExecManager
 * and hand the results back through DataCallback. A successful response whose wrapper or data is
 * null is replaced by an empty list before conversion, so callers get an empty result rather than
 * null. Server beans pass through FellowShipConverter into view beans. A failure passes only the
 * request's error message to onError. The paged calls put the time, as a string, under queryTime
 * inside a nested page map.
 */
package com.fenvolin.jalbelor.fellowship.network;

import android.util.Log;

import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipGroup;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipItem;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipGroup;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipItem;
import com.fenvolin.jalbelor.fellowship.network.bean.MoreFellowShipByGroupIdWrapper;
import com.fenvolin.jalbelor.fellowship.network.bean.MoreFellowShipWrapper;
import com.fenvolin.jalbelor.fellowship.network.bean.MyFollowWrapper;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FellowShipApi {
    /**
     * Requests org.discover with no parameters and turns every returned group, including its
     * nested member list, into a FellowShipGroup.
     */
    public static void fetchDiscoverGroups(DataCallback<List<FellowShipGroup>> callback) {
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.discover", "1.0", new Callback.DefaultCommonCallback<MoreFellowShipWrapper>() {
            @Override
            public void onSuccess(MoreFellowShipWrapper wrapper) {
                // A missing body is treated as no groups, so the callback gets an empty list,
                // never null.
                if (wrapper == null || wrapper.getData() == null) {
                    wrapper = new MoreFellowShipWrapper();
                    wrapper.setData(new ArrayList<>());

                }
                Log.d("FSC debug", "onSuccess: 1111: " + wrapper.getData());
                Log.d("FSC debug", "onSuccess: 2222: " + wrapper.getData().size());
                List <FellowShipGroup> resp =  FellowShipConverter.convertGroups(wrapper.getData());
                Log.d("FSC debug", "onSuccess: 3333: " + resp);
                Log.d("FSC debug", "onSuccess: 4444: " + resp.size());
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // Only the error message string reaches the caller; the IRequestError itself is
                // not passed on.
                callback.onError(error.getErrorMsg());
            }
        });
    }

    /**
     * Pages through one group's members, sending time as page.queryTime and groupId as tagId. The
     * result is wrapped in a FellowShipGroup that carries the given id, the server's hasMore flag
     * and an empty group name.
     */
    public static void fetchGroupMembers(long groupId, long time, DataCallback<FellowShipGroup> callback) {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> page = new HashMap<>();
        page.put("queryTime", String.valueOf(time));
        params.put("page", page);
        params.put("tagId", groupId);
        ApiExecManager.getInstance ().asyncThorRequest("hermes", "org.list", "1.0", params, new Callback.DefaultCommonCallback<MoreFellowShipByGroupIdWrapper>() {
            @Override
            public void onSuccess(MoreFellowShipByGroupIdWrapper wrapper) {
                if (wrapper == null || wrapper.getData() == null) {
                    wrapper = new MoreFellowShipByGroupIdWrapper();
                    wrapper.setData(new ArrayList<>());
                }
                List<FellowShipItem> resp = FellowShipConverter.convertItems(wrapper.getData());
                FellowShipGroup group = new FellowShipGroup();
                group.setId(groupId);
                group.setHasMore(wrapper.isHasMore());
                group.setGroupName("");
                group.setFellowShipList(resp);
                callback.onSuccess(group);
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                callback.onError(error.getErrorMsg());
            }
        });
    }

    /**
     * Sends org.focus with the stored shop id as sellerId and orgId as a string; the response body
     * is ignored and the caller receives a fixed success message.
     */
    public static void followOrg(long orgId, DataCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // An empty string is the fallback value passed when no shop id is stored under this key.
        String shopId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).getString("sp_key_unit_account_shopId", "");
        params.put("sellerId", shopId);
        params.put("orgId", String.valueOf(orgId));
        ApiExecManager.getInstance().asyncThorRequest(
                "hermes",
                "org.focus",
                "1.0",
                params,
                new Callback.DefaultCommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        callback.onSuccess("加入成功");
                    }

                    @Override
                    public void onFail(IRequestError error) {
                        super.onFail(error);
                        callback.onError(error.getErrorMsg());
                    }
                }
        );
    }

    /**
     * Lists followed orgs for the given uids, sent as orgUserInfo, and the page time; the result
     * pairs the server's total count with the converted items.
     */
    public static void fetchMyFollows(long time, List<Map<String, Object>> uids, DataCallback<MyFellowShipGroup> callback) {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> page = new HashMap<>();
        page.put("queryTime", String.valueOf(time));
        params.put("page", page);
        params.put("orgUserInfo", uids);

        ApiExecManager.getInstance().asyncThorRequest(
                "hermes",
                "org.follow.list",
                "1.0",
                params,
                new Callback.DefaultCommonCallback<MyFollowWrapper>() {
                    @Override
                    public void onSuccess(MyFollowWrapper wrapper) {
                        if (wrapper == null || wrapper.getData() == null) {
                            wrapper = new MyFollowWrapper();
                            wrapper.setData(new ArrayList<>());
                        }
                        List<MyFellowShipItem> items = FellowShipConverter.convertMyItems(wrapper.getData());
                        callback.onSuccess(new MyFellowShipGroup(wrapper.getTotalCount(), items));
                    }

                    @Override
                    public void onFail(IRequestError e) {
                        super.onFail(e);
                        callback.onError(e.getErrorMsg());
                    }
                }
        );

    }

    /**
     * Result channel for every call here: the shown callbacks call onSuccess with the converted
     * result or onError with the error message.
     */
    public interface DataCallback<T> {
        void onSuccess(T result);

        void onError(String msg);
    }
}
