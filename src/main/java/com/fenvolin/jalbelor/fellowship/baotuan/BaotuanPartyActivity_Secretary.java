/*
 * Gives BaseSecretary the ContentView settings for BaotuanPartyActivity through getContentView:
 * layout activity_baotuan_party, app bar and overlay enabled, and the title from
 * activity_baotuan_title. The annotation methods are implemented on an anonymous instance created
 * once with the secretary, so every call returns the same object.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

/**
 * Description:BaotuanPartyActivity  ButterFork辅助类
 */
public class BaotuanPartyActivity_Secretary<T extends BaotuanPartyActivity> extends BaseSecretary<T> {
    private final ContentView mContentView = new ContentView() {

        @Override
        public int value() {
            return R.layout.activity_baotuan_party;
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
            return R.string.activity_baotuan_title;
        }

        // Returning ContentView.class lets the instance report itself as that annotation type.
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }
    };

    @Override
    public ContentView getContentView() {
        return mContentView;
    }

}
