// Stand-in for the maker's MVP library: the registry object handed to a module's ContractManifest.
package com.fenvolin.lib.mvp;

import com.fenvolin.lib.mvp.itfc.IContractManifest;
import com.fenvolin.lib.mvp.itfc.IContractSign;

import java.util.ArrayList;
import java.util.List;

public class ContractInternal {
    private static final ContractInternal INSTANCE = new ContractInternal();
    private final List<IContractManifest> manifests = new ArrayList<>();

    public static ContractInternal getInstance() {
        return INSTANCE;
    }

    /** Loads and keeps packageName + ".ContractManifest", when the package has one. */
    public void register(String packageName) {
        try {
            manifests.add((IContractManifest) Class.forName(packageName + ".ContractManifest")
                    .getConstructor(ContractInternal.class).newInstance(this));
        } catch (ClassNotFoundException e) {
            // a module without contracts
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign that a registered manifest gives for signName, or null. */
    public IContractSign getSign(String signName) {
        for (IContractManifest manifest : manifests) {
            IContractSign sign = manifest.getSign(signName);
            if (sign != null) {
                return sign;
            }
        }
        return null;
    }
}
