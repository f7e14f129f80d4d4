/*
 * Supplies PostManageActivity's content-view settings as a fixed ContentView object rather than a
 * real annotation: the post-manage activity layout, the post-manage title string, and both appbar
 * and overlay turned on.
 */
package com.fenvolin.jalbelor.fellowship.postmanage;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class PostManageActivity_Secretary<T extends PostManageActivity> extends BaseSecretary<T> {
    /**
     * Built once per secretary and returned unchanged by every getContentView call; annotationType
     * reports ContentView so it reads like that annotation.
     */
    private final ContentView contentView = new ContentView() {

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
            return R.string.fs_post_manage_title;
        }

        @Override
        public int value() {
            return R.layout.fs_activity_post_manage;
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
