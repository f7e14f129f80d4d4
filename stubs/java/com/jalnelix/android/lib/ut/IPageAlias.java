// Stand-in for the maker's analytics library: a page's analytics alias.
package com.jalnelix.android.lib.ut;

public interface IPageAlias {
    String spm();
}
