/*
 * Supplies FellowShipDescActivity's screen configuration as a hand-built ContentView instance. It
 * gives the activity_fellowship_desc layout, the activity_fellowship_desc_title string as title,
 * and enables both appbar and overlay. getContentView returns that same single instance on every
 * call.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FellowShipDescActivity_Secretary<T extends FellowShipDescActivity> extends BaseSecretary<T> {
    /**
     * annotationType returns ContentView.class so this object stands in for the annotation type
     * itself.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.activity_fellowship_desc;
        }

        @Override
        public int title() {
            return R.string.activity_fellowship_desc_title;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
