// Stand-in for the host app's network module: the request callbacks.
package com.fenvolin.jalbelor.network;

import com.fenvolin.jalbelor.network.api.IRequestError;

import java.io.File;

public interface Callback {

    /** T is read from the subclass's type argument: the result is parsed into it. */
    class DefaultCommonCallback<T> {
        public void onSuccess(T result) {
        }

        public void onFail(IRequestError error) {
        }

        /** Runs after onSuccess or onFail. */
        public void onFinished() {
        }
    }

    /** The events of one file download. */
    interface DownloadCallback {
        void onDownloadProgress(long total, long downloaded);

        void onSuccess(File file);

        void onFail(IRequestError error);

        void onCancel();

        void onFinished();
    }
}
