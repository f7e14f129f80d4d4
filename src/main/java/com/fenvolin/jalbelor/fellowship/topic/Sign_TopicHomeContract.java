/*
 * Identifies the topic home contract by name and maps a version name to the viewer class that
 * implements it.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

public final class Sign_TopicHomeContract implements IContractSign {

    public Sign_TopicHomeContract(ContractInternal contract) {
        // Construction without a contract is rejected with a plain RuntimeException.
        if (contract == null) {
            throw new RuntimeException();
        }
    }

    public String getName() {
        return "fellowship/topichome";
    }

    public Class<? extends IViewer> getViewer(String contractVersionName) {
        // A null or empty version name yields TopicHomeViewer; any other value yields null, so
        // callers must handle a missing viewer.
        if (contractVersionName != null
                && !"".equals(contractVersionName)
                && !"".equals(contractVersionName)) {
            return null;
        }
        return com.fenvolin.jalbelor.fellowship.topic.TopicHomeViewer.class;
    }

}
