/*
 * Gives PostBlockedViewer fixed content-view settings through a ContentView object: the
 * blocked-list fragment layout, overlay on, and no app bar. title returns 0, so no title string
 * resource is supplied.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.blocked;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class PostBlockedViewer_Secretary<T extends PostBlockedViewer> extends BaseSecretary<T> {
    /**
     * One instance per secretary, returned unchanged by each getContentView call.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public boolean appbar() {
            // Unlike the host activity's settings, which turn the app bar on, this page has none.
            return false;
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
            return R.layout.fs_fragment_post_blocked;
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
