// Stand-in for the host app's share module: the share service.
package com.fenvolin.jalbelor.share.api;

import android.content.Context;

import com.fenvolin.jalbelor.share.model.ShareInfo;

public interface IShareService {
    void share(Context context, ShareInfo shareInfo);

    void share(Context context, ShareInfo shareInfo, ShareHandleCallback callback);
}
