/*
 * Supplies FellowshipActivity's screen settings to BaseSecretary as a ContentView value instead of
 * an annotation: the fellowship_activity layout, an app bar titled with fs_community, and overlay
 * enabled.
 */
package com.fenvolin.jalbelor.fellowship.home;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FellowshipActivity_Secretary<T extends FellowshipActivity> extends BaseSecretary<T> {

    /**
     * Built once per secretary, so getContentView returns the same object on every call.
     * annotationType returns ContentView.class so this object can stand in for the annotation.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.fellowship_activity;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public int title() {
            return R.string.fs_community;
        }

        @Override
        public boolean overlay() {
            return true;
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
