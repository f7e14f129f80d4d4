// Stand-in for the maker's butterfork library: the base of the generated *_Secretary classes.
package com.fenvolin.lib.butterfork;

import com.fenvolin.lib.butterfork.annotation.ContentView;

public abstract class BaseSecretary<T> {

    public abstract ContentView getContentView();

    /** The ContentView of owner's class (or of its nearest superclass that has one), null when none has a Secretary. */
    public static ContentView contentViewOf(Object owner) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return ((BaseSecretary<?>) Class.forName(c.getName() + "_Secretary").getConstructor().newInstance()).getContentView();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
