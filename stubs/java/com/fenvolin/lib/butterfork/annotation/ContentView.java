// Stand-in for the maker's butterfork library: the screen description that a *_Secretary gives.
package com.fenvolin.lib.butterfork.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    /** Layout id. */
    int value();

    /** Title string id, 0 for none. */
    int title();

    boolean appbar();

    boolean overlay();
}
