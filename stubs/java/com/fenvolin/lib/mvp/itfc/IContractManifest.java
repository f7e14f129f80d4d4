// Stand-in for the maker's MVP library: a module's map from sign names to contract signs.
package com.fenvolin.lib.mvp.itfc;

public interface IContractManifest {
    IContractSign getSign(String signName);
}
