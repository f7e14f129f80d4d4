/*
 * Registers the chattingapply contract name and maps viewer names to classes: a null or empty name
 * gives ChattingApplyViewer, and any other name gives null. Construction needs a non-null
 * ContractInternal.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.lib.mvp.itfc.IViewer;

public final class Sign_ChattingApplyContract implements IContractSign {
    public Sign_ChattingApplyContract(ContractInternal contractInternal) {
        if (contractInternal == null) {
            throw new RuntimeException();
        }
    }

    public String getName() {
        return "fellowship/chattingapply";
    }

    public Class<? extends IViewer> getViewer(String s) {
        if (s == null || "".equals(s) || "".equals(s)) {
            return ChattingApplyViewer.class;
        }
        return null;
    }
}
