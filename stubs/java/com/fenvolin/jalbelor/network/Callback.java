// Stand-in for the host app's network module: the request callbacks.
package com.fenvolin.jalbelor.network;

import com.fenvolin.jalbelor.network.api.IRequestError;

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
}
