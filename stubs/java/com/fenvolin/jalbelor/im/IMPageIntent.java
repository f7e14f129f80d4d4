// Stand-in for the host app's IM module: opens the host's chat page, an Intent whose action is the
// page name, with the seller id and the extras the caller puts.
package com.fenvolin.jalbelor.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IMPageIntent {
    private final Context context;
    private final String pageName;
    private String sellerId;

    private IMPageIntent(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public static IMPageIntent imPage(Context context, String pageName) {
        return new IMPageIntent(context, pageName);
    }

    public IMPageIntent setSellerID(String sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public PageIntent toPageIntent() {
        return new PageIntent(context, new Intent(pageName).putExtra("sellerId", sellerId));
    }

    /** The chat page to open. */
    public static class PageIntent {
        private final Context context;
        private final Intent intent;

        PageIntent(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        public PageIntent putExtra(String key, long value) {
            intent.putExtra(key, value);
            return this;
        }

        public PageIntent putExtra(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public PageIntent setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void open() {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
