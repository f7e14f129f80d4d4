/*
 * Hosts the group chat application screen, handing setContentView a contract route string instead
 * of a layout id.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import android.os.Bundle;

import com.fenvolin.jalbelor.base.mvp.ViewerActivity;

public class ChattingApplyActivity extends ViewerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView("fellowship/chattingapply$");
    }
}
