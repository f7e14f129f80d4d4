/*
 * Supplies TopicHomeViewer's ContentView settings as an anonymous annotation instance: layout
 * activity_topic_home, title 0, and appbar and overlay both true.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class TopicHomeViewer_Secretary<T extends TopicHomeViewer> extends BaseSecretary<T> {

    public ContentView getContentView() {
        return this.contentView;
    }

    private final ContentView contentView = new ContentView() {
        // annotationType must return ContentView.class so this instance acts as an annotation of
        // that type.
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        public int value() {
            return R.layout.activity_topic_home;
        }

        public int title() {
            return 0;
        }

        public boolean appbar() {
            return true;
        }

        public boolean overlay() {
            return true;
        }
    };

}
