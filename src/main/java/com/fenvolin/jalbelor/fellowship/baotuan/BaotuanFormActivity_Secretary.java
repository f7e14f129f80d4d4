/*
 * Supplies BaseSecretary with a fixed ContentView for BaotuanFormActivity, naming the
 * fs_create_baotuan_activity layout with app bar and overlay on. One instance is created per
 * secretary, and getContentView returns it each time.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class BaotuanFormActivity_Secretary<T extends BaotuanFormActivity> extends BaseSecretary<T> {
    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.fs_create_baotuan_activity;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        // Returns 0 rather than a string resource id, so no title resource is named here.
        @Override
        public int title() {
            return 0;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
