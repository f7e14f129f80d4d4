/*
 * Supplies the content settings for GroupCreateConditionViewer as a ContentView instance: its
 * layout, its title string, and true for both the app bar and overlay options.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class GroupCreateConditionViewer_Secretary<T extends GroupCreateConditionViewer> extends
        BaseSecretary<T> {
    /**
     * Built once per secretary and returned unchanged by getContentView. annotationType reports
     * ContentView, so the instance reads like the annotation.
     */
    private final ContentView contentView = new ContentView() {

        public int value() {
            return R.layout.activity_group_create_condition;
        }

        public int title() {
            return R.string.huddle_together;
        }

        public boolean appbar() {
            return true;
        }

        public boolean overlay() {
            return true;
        }

        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }
    };

    public ContentView getContentView() {
        return contentView;
    }
}
