/*
 * Supplies BaseSecretary with a fixed ContentView for BaotuanConditionActivity: the
 * activity_baoduan_conditions layout, app bar and overlay both on, and fs_sponsor_party as the
 * title string. The value is built once per secretary, and getContentView returns it on every
 * call.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class BaotuanConditionActivity_Secretary<T extends BaotuanConditionActivity> extends BaseSecretary<T> {
    /**
     * Implements the annotation interface in code, and annotationType returns ContentView.class so
     * the object acts as that annotation.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.activity_baoduan_conditions;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int title() {
            return R.string.fs_sponsor_party;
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
