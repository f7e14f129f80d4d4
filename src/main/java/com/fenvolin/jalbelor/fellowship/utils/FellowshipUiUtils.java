/*
 * Static helpers for the fellowship screens. They show request errors as toasts, send a URL to the
 * web page or to a bridge handler, merge new items into an adapter without duplicates, and tint
 * the status bar. The helpers share no state.
 */
package com.fenvolin.jalbelor.fellowship.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;
import com.fenvolin.jalbelor.hybrid.util.WDBridgeUtil;
import com.fenvolin.jalbelor.network.WDHttpUtils;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.util.List;

public final class FellowshipUiUtils {

    /**
     * A null error shows nothing. An empty or null description falls back to the generic network
     * error string.
     */
    public static void showRequestError(IRequestError error) {
        if (error != null) {
            if (TextUtils.isEmpty(error.getDescription())) {
                WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
            } else {
                WDToastUtils.show(Framework.appContext(), error.getDescription());
            }
        }
    }

    /**
     * The checks run in order. A network URL opens in the web page with the url under key "url". A
     * bridge URL goes to a BridgePageHandler for this context. Anything else only shows a short
     * toast.
     */
    public static void openUrl(Context context, String url) {
        if (WDHttpUtils.isNetUrl(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            WDWebPageHelper.openWebPage(context, bundle);
        } else if (WDBridgeUtil.isBridgeUrl(url)) {
            WDBridgeUtil.handleBridgeUrl(url, new BridgePageHandler(context));
        } else {
            WDToastUtils.show(context,context.getString(R.string.bridge_error_toast), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Uniqueness comes from the data set's contains, and so from the items' equals; for feed items
     * that is the post id. Example: with data [post 1] and items [post 1, post 2, post 2], only
     * one post 2 is added, because the list grows as it is checked. Null items are skipped. No
     * notify method is called here, so a visible list updates only when the caller notifies the
     * adapter.
     */
    public static <T> void appendUniqueItems(AbsAdapter<T> adapter, List<T> items) {
        if (adapter == null) {
            return;
        }
        if (items == null || items.size() == 0) {
            return;
        }

        for (T item : items) {
            if (item != null && !adapter.getDataSet().contains(item)) {
                adapter.getDataSet().add(item);
            }
        }
    }

    /**
     * Nothing happens below API 21 or when the window is null. The layout flags let content draw
     * under the status bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed before
     * setStatusBarColor takes effect.
     */
    public static void applyStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != window) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
