/*
 * Supplies a ContentView description for ChattingApplyViewer as a runtime object instead of an
 * annotation: the activity_group_apply layout, an app bar titled with the apply_for_chat string,
 * and overlay turned on. getContentView returns the one instance held in the field.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class ChattingApplyViewer_Secretary<T extends ChattingApplyViewer> extends BaseSecretary<T> {
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            // Reports ContentView as its type, so the object can stand in for that annotation.
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.activity_group_apply;
        }

        public boolean appbar() {
            return true;
        }

        public int title() {
            return R.string.apply_for_chat;
        }

        public boolean overlay() {
            return true;
        }
    };

    public ChattingApplyViewer_Secretary() {
    }

    public ContentView getContentView() {
        return this.contentView;
    }
}
