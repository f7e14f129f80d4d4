/*
 * Supplies FellowShipDetailActivity's screen configuration as a fixed ContentView object. It gives
 * the activity_fellowship_detail layout and enables appbar and overlay. Its title is 0, which is
 * not a valid Android resource id, so unlike the desc screen no title string is named.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FellowShipDetailActivity_Secretary<T extends FellowShipDetailActivity> extends BaseSecretary<T> {
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.activity_fellowship_detail;
        }

        @Override
        public int title() {
            return 0;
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

    /**
     * Returns the one instance created with this object.
     */
    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
