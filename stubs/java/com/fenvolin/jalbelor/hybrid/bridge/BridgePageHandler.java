// Stand-in for the host app's hybrid module: opens the page that a bridge URL names.
package com.fenvolin.jalbelor.hybrid.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BridgePageHandler {
    private final Context context;

    public BridgePageHandler(Context context) {
        this.context = context;
    }

    public void open(Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
