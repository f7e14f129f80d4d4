/*
 * Registers the viewer for the fellowship/groupcreatecondition contract. A null or empty viewer
 * name resolves to GroupCreateConditionViewer, and any other name resolves to null.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

public final class Sign_GroupCreateConditionContract implements IContractSign {

    public Sign_GroupCreateConditionContract(ContractInternal contract) {
        // Construction is refused without a contract by throwing a bare RuntimeException.
        if (contract == null) {
            throw new RuntimeException();
        }
    }

    @Override
    public Class<? extends IViewer> getViewer(String viewerName) {
        if (viewerName == null || "".equals(viewerName) || "".equals(viewerName)) {
            return GroupCreateConditionViewer.class;
        }
        return null;
    }

    @Override
    public String getName() {
        return "fellowship/groupcreatecondition";
    }
}
