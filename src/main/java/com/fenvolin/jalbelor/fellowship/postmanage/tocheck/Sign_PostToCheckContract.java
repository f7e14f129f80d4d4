/*
 * Maps the contract name "fellowship/posttocheck" to PostToCheckViewer. The constructor throws if
 * no ContractInternal is given.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

public final class Sign_PostToCheckContract implements IContractSign {

    public Sign_PostToCheckContract(ContractInternal internal) {
        if (internal == null) throw new RuntimeException();
    }

    @Override
    public Class<? extends IViewer> getViewer(String page) {
        // Only a null or empty page name resolves to PostToCheckViewer.
        if (null == page || "".equals(page) || "".equals(page)) {
            return PostToCheckViewer.class;
        }

        // Any other page name gets null, so no viewer is found for it under this contract.
        return null;
    }

    @Override
    public String getName() {
        return "fellowship/posttocheck";
    }

}
