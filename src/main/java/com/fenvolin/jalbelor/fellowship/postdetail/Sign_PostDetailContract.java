package com.fenvolin.jalbelor.fellowship.postdetail;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

/**
 * Resolves tokens for "fellowship/postdetail" to a viewer class. A null contract throws.
 */
public final class Sign_PostDetailContract implements IContractSign {
    public Sign_PostDetailContract(ContractInternal contract) {
        if (null == contract)
            throw new RuntimeException();
    }

    /**
     * Only a null or empty token resolves, to PostDetailViewer. Any other token gives null.
     */
    public Class<? extends IViewer> getViewer(String token) {
        if (token == null || "".equals(token))
            return PostDetailViewer.class;
        return null;
    }

    public String getName() {
        return "fellowship/postdetail";
    }
}
