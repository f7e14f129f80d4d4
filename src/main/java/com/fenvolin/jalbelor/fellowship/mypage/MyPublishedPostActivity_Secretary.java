/*
 * Gives BaseSecretary a ContentView value for MyPublishedPostActivity. It uses layout
 * fs_my_post_list_activity with overlay and app bar turned on, and title() returns 0 rather than a
 * string resource id. These values are identical to MyFavoritesPostActivity_Secretary, so a change
 * to one does not reach the other.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class MyPublishedPostActivity_Secretary<T extends MyPublishedPostActivity> extends BaseSecretary<T> {

    /**
     * Built once for each secretary and returned by every getContentView call. annotationType()
     * reports ContentView.class, as the Annotation contract requires.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public int title() {
            return 0;
        }

        @Override
        public int value() {
            return R.layout.fs_my_post_list_activity;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
