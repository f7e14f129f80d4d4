package com.fenvolin.jalbelor.fellowship.postdetail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

/**
 * ContentView settings for PostDetailViewer: layout fs_post_detail, title 0 (the viewer sets its
 * own), app bar on for the options menu, overlay on for the loader and error states.
 */
public class PostDetailViewer_Secretary<T extends PostDetailViewer> extends BaseSecretary<T> {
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
            return 0;
        }

        @Override
        public int value() {
            return R.layout.fs_post_detail;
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
