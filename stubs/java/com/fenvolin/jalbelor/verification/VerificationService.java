// Stand-in for the host app's verification module: the shop verification service. Its page is a
// web page of the host; the address here is a placeholder, no such page is served.
package com.fenvolin.jalbelor.verification;

import com.fenvolin.jalbelor.verification.api.IVerificationService;

public class VerificationService implements IVerificationService {
    @Override
    public String getVerifyUrl() {
        return "https://verify.example/shop";
    }
}
