// Stand-in for the maker's JS bridge library: the answer channel of one bridge call back to the
// page (the module's plugins do not answer).
package com.qualator.lib.wdjsbridge.interfaces;

public interface ICallback {
}
