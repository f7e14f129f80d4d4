// Stand-in for the maker's MVP library: one contract, naming its viewer class.
package com.fenvolin.lib.mvp.itfc;

public interface IContractSign {
    String getName();

    Class<? extends IViewer> getViewer(String viewerName);
}
