// Stand-in for the maker's JS bridge library: loads a URL that a bridge call navigates to.
package com.qualator.lib.wdjsbridge.interfaces;

public interface ILoader {
    void loadUrl(String url);
}
