/*
 * Provides BaseSecretary with a constant ContentView for BaotuanPartyCreatedActivity, pointing at
 * the activity_baotuan_party_created layout and the activity_baotuan_party_created_title string,
 * with app bar and overlay set true. The anonymous instance is made once per secretary, and
 * getContentView hands back that same object.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class BaotuanPartyCreatedActivity_Secretary<T extends BaotuanPartyCreatedActivity> extends BaseSecretary<T> {
    private final ContentView contentView = new ContentView() {
        @Override
        public int value() {
            return R.layout.activity_baotuan_party_created;
        }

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
            return R.string.activity_baotuan_party_created_title;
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
