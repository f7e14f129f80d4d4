/*
 * Gives FollowedFragment its screen settings through BaseSecretary as one ContentView object: the
 * fragment_followed layout, no app bar, a title of 0 and overlay enabled.
 */
package com.fenvolin.jalbelor.fellowship.home;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FollowedFragment_Secretary<T extends FollowedFragment> extends BaseSecretary<T> {

    /**
     * Created once with the secretary and returned unchanged by every getContentView call;
     * annotationType names ContentView so it can pass as that annotation.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.fragment_followed;
        }

        @Override
        public boolean appbar() {
            return false;
        }

        @Override
        public int title() {
            return 0;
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
