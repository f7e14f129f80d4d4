/*
 * Supplies GroupCreatedShareActivity's screen setup as an in-code ContentView instance: the title
 * string activity_group_created_share, the layout of the same name, and both overlay and appbar
 * set to true.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class GroupCreatedShareActivity_Secretary<T extends GroupCreatedShareActivity> extends BaseSecretary<T> {

    /**
     * Created once per secretary instance; getContentView returns this same object on every call.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int title() {
            return R.string.activity_group_created_share;
        }

        @Override
        public int value() {
            return R.layout.activity_group_created_share;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public boolean appbar() {
            return true;
        }
    };

    public ContentView getContentView() {
        return contentView;
    }
}
