/*
 * Picks the text shown for a failed request: the error's own description when it is non-null and
 * non-empty, otherwise a fixed network-problem hint.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import android.text.TextUtils;

import com.fenvolin.jalbelor.network.api.IRequestError;

public class ErrorMessages {

    public static String getErrorMessage(IRequestError error) {
        if (TextUtils.isEmpty(error.getDescription())) {
            return "网络似乎存在问题，请检查后重试";
        } else {
            return error.getDescription();
        }
    }
}
