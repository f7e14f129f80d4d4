/*
 * Builds one ContentView for FSPreViewImageActivity when each instance is created and returns it
 * from getContentView, so every call sees the same settings.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

/**
 * ContentView settings for FSPreViewImageActivity: layout fs_preview_activity, full screen with no
 * app bar, no title and no overlay.
 */
public class FSPreViewImageActivity_Secretary<T extends FSPreViewImageActivity> extends BaseSecretary<T> {
    /**
     * An anonymous implementation of the annotation interface. annotationType returns
     * ContentView.class, so code that checks the annotation type treats it like a declared one.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public boolean appbar() {
            return false;
        }

        @Override
        public boolean overlay() {
            return false;
        }

        @Override
        public int title() {
            return 0;
        }

        @Override
        public int value() {
            return R.layout.fs_preview_activity;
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
