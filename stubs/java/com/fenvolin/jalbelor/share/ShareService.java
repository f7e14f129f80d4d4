// Stand-in for the host app's share module: a copy-link share puts the link on the clipboard; any
// other channel sends an ACTION_SEND Intent with the title, text and link.
package com.fenvolin.jalbelor.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fenvolin.jalbelor.share.api.IShareService;
import com.fenvolin.jalbelor.share.api.ShareHandleCallback;
import com.fenvolin.jalbelor.share.model.ShareInfo;
import com.fenvolin.jalbelor.share.model.ShareInfoClipboard;

public class ShareService implements IShareService {
    @Override
    public void share(Context context, ShareInfo shareInfo) {
        share(context, shareInfo, null);
    }

    @Override
    public void share(Context context, ShareInfo shareInfo, ShareHandleCallback callback) {
        if (shareInfo instanceof ShareInfoClipboard) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", shareInfo.getJumpUrl()));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, shareInfo.getDesc() + " " + shareInfo.getJumpUrl())
                    .putExtra("channel", shareInfo.getChannel());
            for (String key : shareInfo.getExtensions().keySet()) {
                send.putExtra(key, shareInfo.getExtensions().get(key));
            }
            if (!(context instanceof android.app.Activity)) {
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(send);
        }
        if (callback != null) {
            callback.onFinished(shareInfo, shareInfo.getChannel());
        }
    }
}
