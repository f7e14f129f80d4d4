/*
 * Shows the post detail screen by handing C.FELLOWSHIP_POSTDETAIL to setContentView once the base
 * onCreate has run.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.os.Bundle;

import com.fenvolin.jalbelor.base.mvp.ViewerActivity;
import com.fenvolin.jalbelor.fellowship.C;

public class PostDetailActivity extends ViewerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(C.FELLOWSHIP_POSTDETAIL);
    }

}
