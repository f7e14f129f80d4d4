/*
 * Resolves a sign name string to a new contract sign object for one fellowship screen. Every
 * contract it builds shares the same ContractInternal, which is passed in at construction. Names
 * it does not recognise give null.
 */
package com.fenvolin.jalbelor.fellowship;

import com.fenvolin.lib.mvp.ContractInternal;
import com.fenvolin.lib.mvp.itfc.IContractManifest;
import com.fenvolin.lib.mvp.itfc.IContractSign;
import com.fenvolin.jalbelor.fellowship.groupapply.Sign_ChattingApplyContract;
import com.fenvolin.jalbelor.fellowship.groupcreate.Sign_GroupCreateConditionContract;
import com.fenvolin.jalbelor.fellowship.postdetail.Sign_PostDetailContract;
import com.fenvolin.jalbelor.fellowship.postmanage.blocked.Sign_PostBlockedContract;
import com.fenvolin.jalbelor.fellowship.postmanage.tocheck.Sign_PostToCheckContract;
import com.fenvolin.jalbelor.fellowship.topic.Sign_TopicHomeContract;

public final class ContractManifest implements IContractManifest {

    private final ContractInternal mInternal;

    /**
     * The internal object is required, because every contract built later receives it; null fails
     * construction immediately.
     */
    public ContractManifest(ContractInternal internal) {
        if (internal == null) {
            throw new RuntimeException();
        } else {
            mInternal = internal;
        }
    }

    @Override
    public IContractSign getSign(String signName) {
        // A null or empty name returns null without checking any of the known names.
        if (signName == null || signName.length() == 0) return null;
        // This stays null for any name that matches none of the branches below.
        IContractSign contract = null;
        if ("fellowship/chattingapply".equals(signName)) {
            contract = new Sign_ChattingApplyContract(mInternal);
        } else if ("fellowship/topichome".equals(signName)) {
            contract = new Sign_TopicHomeContract(mInternal);
        } else if ("fellowship/groupcreatecondition".equals(signName)) {
            contract = new Sign_GroupCreateConditionContract(mInternal);
        }  else if ("fellowship/postdetail".equals(signName)) {
            contract = new Sign_PostDetailContract(mInternal);
        } else if ("fellowship/postblocked".equals(signName)){
            contract = new Sign_PostBlockedContract(mInternal);
        } else if ("fellowship/posttocheck".equals(signName)){
            contract = new Sign_PostToCheckContract(mInternal);
        }
        // Each call builds a fresh contract instance; no instance is cached or reused between
        // calls.
        return contract;
    }

}
