/*
 * Registers the blocked-posts contract under the name "fellowship/postblocked". It maps a null or
 * empty token to PostBlockedViewer and returns null for any other token.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

public final class Sign_PostBlockedContract implements IContractSign {
    public Sign_PostBlockedContract(ContractInternal contract) {
        // A null contract is rejected with a bare RuntimeException.
        if (null == contract)
            throw new RuntimeException();
    }

    public Class<? extends IViewer> getViewer(String token) {
        if (token == null || "".equals(token) || "".equals(token))
            return PostBlockedViewer.class;
        return null;
    }

    public String getName() {
        return "fellowship/postblocked";
    }
}
