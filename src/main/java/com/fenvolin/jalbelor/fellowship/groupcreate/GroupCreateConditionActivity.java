/*
 * Hosts the group creation condition screen, loading content by the contract name the Flyer and
 * Sign classes use, followed by a '$'.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import android.os.Bundle;

import com.fenvolin.jalbelor.base.mvp.ViewerActivity;

public class GroupCreateConditionActivity extends ViewerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView("fellowship/groupcreatecondition$");
    }
}
