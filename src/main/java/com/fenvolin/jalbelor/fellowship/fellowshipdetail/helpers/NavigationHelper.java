/*
 * Static entry points that open other screens. Native pages go through the boostbus service by
 * page name, with one id or form key in a Bundle. Web pages go through WDWebPageHelper with a url
 * key. IM chat goes through IMPageIntent, and bridge links go through WDBridgeUtil. Most web and
 * bridge openers show the network error toast instead of opening anything when the URL is empty.
 * openImChat shows the same toast when there is no network.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;
import com.fenvolin.jalbelor.hybrid.util.WDBridgeUtil;
import com.fenvolin.jalbelor.im.IMPageIntent;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.qualator.framework.Framework;

/**
 * 统一管理页面跳转
 */
public class NavigationHelper {
    /**
     * 打开指定ID的帖子详情页
     * @param context 上下文
     * @param postId 帖子ID
     */
    public static void openPostDetail(Context context, long postId) {
        // The target page reads the id under the key postId.
        Bundle bundle = new Bundle();
        bundle.putLong("postId", postId);
        ((IBoostbusService) Framework.service("boostbus_service"))
                .openPage(context, "PostDetailPage", bundle);
    }

    /**
     * 帮助方法，打开附加url参数后的web页面
     * @param context 上下文
     * @param url web页面地址
     * @param identity identifier参数
     * @param source source参数
     */
    public static void openWebPageWithParams(Context context, String url, long orgId, int origin, String identity, String source) {
        // An empty or null URL shows the network error toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            WDToastUtils.show(context, R.string.network_error_toast);
            return;
        }

        Bundle bundle = new Bundle(1);
        // 添加参数到URL
        url = WDHttpUtils.appendUrlParam(WDHttpUtils.appendUrlParam(url, "identifier", identity), "source", source);
        bundle.putString("url", url);
        WDWebPageHelper.openWebPage(context, bundle);
    }

    /**
     * 打开帖子管理页面
     * @param context 上下文
     * @param orgId 组织ID
     */
    public static void openPostManagement(Context context, long orgId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        ((IBoostbusService) Framework.service("boostbus_service"))
                .openPage(context, "PostManagementPage", bundle);
    }

    /**
     * 打开群聊申请页面
     * @param context 上下文
     * @param orgId 组织ID
     */
    public static void openGroupChatApplication(Context context, long orgId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        ((IBoostbusService) Framework.service("boostbus_service"))
                .openPage(context, "GroupChatApplicationPage", bundle);
    }

    /**
     * 帮助方法，打开IM聊天
     * @param context 上下文
     * @param userId 用户ID
     */
    public static void openImChat(Context context, long userId) {
        // 检查网络
        if (!WDHttpUtils.hasNetWork(context)) {
            WDToastUtils.show(context, context.getString(R.string.network_error_toast), Toast.LENGTH_SHORT);
            return;
        }

        // 获取sellerId
        SharedStorage sharedStorage = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT);
        // A missing shop id reads as an empty string, which is still passed as the seller id.
        String shopId = sharedStorage.getString("sp_key_unit_account_shopId", "");

        // Opens CRMIMChatPage for the given user, with key_chat_type set to 1.
        IMPageIntent.imPage(context, "CRMIMChatPage")
                .setSellerID(shopId)
                .toPageIntent()
                .putExtra("key_to_userid", userId)
                .putExtra("key_chat_type", 1)
                .open();
    }

    /**
     * 帮助方法，打开web页面
     * @param context 上下文
     * @param url web页面地址
     */
    public static void openWebPage(Context context, String url) {
        // Unlike the other web openers, this one does not check for an empty URL before opening.
        Bundle bundle = new Bundle(1);
        bundle.putString("url", url);
        WDWebPageHelper.openWebPage(context, bundle);
    }

    /**
     * 帮助方法，打开个人主页
     * @param context 上下文
     * @param visitorId 用户ID
     */
    public static void openPersonalHome(Context context, long visitorId) {
        Bundle bundle = new Bundle();
        bundle.putLong("visitorId", visitorId);
        ((IBoostbusService) Framework.service("boostbus_service"))
                .openPage(context, "PersonalHomePage", bundle);
    }


    /**
     * 打开群创建条件页面
     * @param context 上下文
     * @param formId 表单ID
     */
    public static void openGroupCreateCondition(Context context, String formId) {
        Bundle bundle = new Bundle();
        bundle.putString("formId", formId);
        ((IBoostbusService) Framework.service("boostbus_service"))
            .openPage(context, "GroupCreateConditionPage", bundle);
    }

    /**
     * 帮助方法，打开web页面
     * @param context 上下文
     * @param url web页面地址
     */
    public static void openWebPageById(Context context, String url, long id) {
        // An empty or null URL shows the toast; otherwise the URL opens unchanged.
        if (TextUtils.isEmpty(url)) {
            WDToastUtils.show(context, R.string.network_error_toast);
            return;
        }
        Bundle bundle = new Bundle(1);
        bundle.putString("url", url);
        WDWebPageHelper.openWebPage(context, bundle);
    }

    /**
     * 帮助方法，打开bridge
     * @param context 上下文
     * @param url bridge地址
     */
    public static void openBridgeUrl(Context context, String url) {
        // The same empty host array goes to both the check and the handler, so the URL is checked
        // and handled against the same host list.
        String[] urlHosts = {};
        if (TextUtils.isEmpty(url) || !WDBridgeUtil.isBridgeUrl(url, urlHosts)) {
            WDToastUtils.show(context, context.getString(R.string.network_error_toast), Toast.LENGTH_SHORT);
            return;
        }
        WDBridgeUtil.handleBridgeUrl(url, new BridgePageHandler(context), urlHosts);
    }
}
