// Stand-in for the host app's base module: statistics module tags.
package com.fenvolin.jalbelor.base.util;

public enum LogModule {
    FELLOWSHIP
}
