/*
 * Handles the previewImage JS-bridge action. It turns the page's JSON image list into a Bundle and
 * opens the image preview page at the given current image.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.plugin;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.qualator.lib.wdjsbridge.interfaces.ICallback;
import com.qualator.lib.wdjsbridge.interfaces.IPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreviewImagePlugin implements IPlugin {
    private Context context;
    public PreviewImagePlugin(Context context) {
        this.context = context;
    }

    @Override
    public List<String> identifiers() {
        // Returns a fresh list on each call, holding only the previewImage action.
        List<String> list = new ArrayList<>();
        list.add("previewImage");
        return list;
    }

    @Override
    public void handle(String action, JSONObject params, ICallback callback) {
        if ("previewImage".equals(action) && params != null) {
            // optString returns an empty string for a missing key, so absent fields do not throw
            // here.
            String images = params.optString("images");
            String currentImage = params.optString("currentImage");

            try {
                // Example: images ["a.jpg","b.jpg"] with currentImage b.jpg opens the preview with
                // a two-item list. Malformed JSON throws into the catch, and an empty or null list
                // opens nothing.
                ArrayList<String> imageList = (ArrayList)JSON.parseArray(images,String.class);
                if (context != null && imageList != null && imageList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images",imageList);
                    bundle.putString("currentImage",currentImage);
                    ServiceLocator.getPageRouter().openPage(this.context, "FSPreViewImagePage", bundle);
                }
            } catch (Exception e) {
                WDBusinessUtils.dealWithException(e);
            }
        }
    }

    @Override
    public String module() {
        return "WDJSBridge";
    }
}
