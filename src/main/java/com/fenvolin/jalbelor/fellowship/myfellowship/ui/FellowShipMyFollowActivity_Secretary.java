/*
 * Supplies the activity's screen description as a ContentView instance built in code: the
 * activity_my_fellow_ship layout, the my_follow_fellowship title string, and the appbar and
 * overlay flags, both true. getContentView returns the same instance on every call, and the type
 * bound ties it to FellowShipMyFollowActivity and its subclasses.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.ui;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FellowShipMyFollowActivity_Secretary<T extends FellowShipMyFollowActivity> extends BaseSecretary<T>{
    private final ContentView contentView =  new ContentView() {
        @Override
        public     Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public     int value() {
            return R.layout.activity_my_fellow_ship;
        }

        @Override
        public     int title() {
            return R.string.my_follow_fellowship;
        }

        @Override
        public     boolean appbar() {
            return true;
        }

        @Override
        public     boolean overlay() {
            return true;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
