// Stand-in for the host app's web view module: takes the page's bridge URLs,
// jsbridge://<module>/<action>?param=<JSON object>, and hands each to the plugin of that module
// that lists the action. Any other URL is not a bridge URL.
package com.fenvolin.jalbelor.webview.web;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.jalbelor.webview.cache.CallbackManager;
import com.qualator.lib.wdjsbridge.interfaces.ICallback;
import com.qualator.lib.wdjsbridge.interfaces.ILoader;
import com.qualator.lib.wdjsbridge.interfaces.IPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSBridgeInterceptor {
    private final List<IPlugin> plugins = new ArrayList<>();

    public JSBridgeInterceptor(FragmentActivity activity, CallbackManager callbackManager) {
    }

    public void addPlugin(IPlugin plugin) {
        plugins.add(plugin);
    }

    /** True when url is a bridge URL (handled here), false for a URL the page loads itself. */
    public boolean handleBridgeUrl(String url, String originalUrl, ILoader loader) {
        Uri uri = Uri.parse(url);
        if (!"jsbridge".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        String action = uri.getPath().replaceFirst("^/", "");
        String param = uri.getQueryParameter("param");
        for (IPlugin plugin : plugins) {
            if (plugin.module().equals(uri.getHost()) && plugin.identifiers().contains(action)) {
                try {
                    plugin.handle(action, new JSONObject(param == null ? "{}" : param), new ICallback() {
                    });
                } catch (JSONException e) {
                    return true;
                }
            }
        }
        return true;
    }
}
