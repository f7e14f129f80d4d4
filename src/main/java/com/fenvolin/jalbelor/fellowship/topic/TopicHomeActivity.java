/*
 * Hosts the topic home page: after base setup it hands the base class a contract path string
 * instead of a layout id.
 */
package com.fenvolin.jalbelor.fellowship.topic;

import android.os.Bundle;

import com.fenvolin.jalbelor.base.mvp.ViewerActivity;

public class TopicHomeActivity extends ViewerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView("fellowship/topichome$");
    }

}
