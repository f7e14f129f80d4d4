// Stand-in for the host app's network module: a failed request's code and texts.
package com.fenvolin.jalbelor.network.api;

public interface IRequestError {
    /** Text for the user. */
    String getDescription();

    /** The backend's message. */
    String getErrorMsg();

    /** The status code of the answer (or the HTTP code, or -1 for an I/O error). */
    int getApiErrorCode();
}
