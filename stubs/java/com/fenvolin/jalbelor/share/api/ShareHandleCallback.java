// Stand-in for the host app's share module: the outcome of a share, toasted by default.
package com.fenvolin.jalbelor.share.api;

import android.content.Context;
import android.widget.Toast;

import com.fenvolin.jalbelor.share.model.ShareInfo;

public class ShareHandleCallback {
    private final Context context;

    public ShareHandleCallback(Context context) {
        this.context = context;
    }

    public void onFinished(ShareInfo shareInfo, CharSequence channelName) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    public void onFailed(ShareInfo shareInfo, CharSequence channelName) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
