// Stand-in for the maker's MVP library: the marker type of a contract's viewer.
package com.fenvolin.lib.mvp.itfc;

public interface IViewer {
}
