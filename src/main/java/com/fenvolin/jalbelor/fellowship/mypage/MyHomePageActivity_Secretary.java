/*
 * Gives BaseSecretary a ContentView value for MyHomePageActivity. It uses layout
 * activity_my_home_page, the title string R.string.mine, and turns on both overlay and app bar.
 * The activity then has no content-view setup of its own here.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class MyHomePageActivity_Secretary<T extends MyHomePageActivity> extends BaseSecretary<T> {

    /**
     * A single instance that getContentView returns each time. Its value() must name a layout that
     * contains every view id MyHomePageActivity_ViewBinding looks up.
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
            return R.string.mine;
        }

        @Override
        public int value() {
            return R.layout.activity_my_home_page;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
