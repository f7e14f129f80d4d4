/*
 * Supplies the screen setup for PostToCheckViewer as a ContentView instance built in code rather
 * than read from an annotation. It uses the fs_fragment_post_to_check layout, title 0, no app bar
 * and the overlay flag enabled. Every call to getContentView returns the same instance.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.tocheck;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class PostToCheckViewer_Secretary<T extends PostToCheckViewer> extends BaseSecretary<T> {

    private final ContentView contentView = new ContentView() {

        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        public int value() {
            return R.layout.fs_fragment_post_to_check;
        }

        public int title() {
            return 0;
        }

        public boolean appbar() {
            return false;
        }

        public boolean overlay() {
            return true;
        }
    };

    public ContentView getContentView() {
        return this.contentView;
    }
}
