/*
 * Supplies PersonalActivity's ContentView settings as an annotation instance built in code: layout
 * activity_personal, title personal_page, with appbar and overlay both enabled. getContentView
 * returns the same instance on every call.
 */
package com.fenvolin.jalbelor.fellowship.personalpage;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class PersonalActivity_Secretary<T extends PersonalActivity> extends BaseSecretary<T> {

    /**
     * annotationType returns ContentView.class so that this object acts as an annotation of that
     * type.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.activity_personal;
        }

        @Override
        public int title() {
            return R.string.personal_page;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true; }
    };

    public ContentView getContentView() {
        return contentView;
    }

}
