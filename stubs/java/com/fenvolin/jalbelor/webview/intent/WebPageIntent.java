// Stand-in for the host app's web view module: opens the host's web page for a URL (an ACTION_VIEW
// Intent with the title), for a result.
package com.fenvolin.jalbelor.webview.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebPageIntent {
    private final Context context;
    private final Intent intent;

    private WebPageIntent(Context context, String title, String url) {
        this.context = context;
        this.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title);
    }

    public static WebPageIntent webPage(Context context, String title, String url) {
        return new WebPageIntent(context, title, url);
    }

    public WebPageIntent toPageIntent() {
        return this;
    }

    public void openForResult(int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
