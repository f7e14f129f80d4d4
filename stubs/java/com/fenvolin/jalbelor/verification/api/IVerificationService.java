// Stand-in for the host app's verification module: the shop verification service.
package com.fenvolin.jalbelor.verification.api;

public interface IVerificationService {
    /** The web page where a shop gets verified. */
    String getVerifyUrl();
}
