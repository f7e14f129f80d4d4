/*
 * Logs tab choices: selecting position 0 or position 1 each sends its own statistics event. Any
 * other position, and every unselect or reselect, is ignored.
 */
package com.fenvolin.jalbelor.fellowship.home

import android.view.View
import com.fenvolin.lib.design.widget.tab.TabSlidingLayout
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R

class HomeTabListener : TabSlidingLayout.OnTabSelectedListener {
    /**
     * Only the position picks the event, so a page sent to another index reports under that index.
     */
    override fun onTabSelected(view: View?, position: Int) {
        if (position == 0) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503302, null, null)
        } else if (position == 1) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503303, null, null)
        }
    }

    override fun onTabUnselected(view: View?, position: Int) {
    }

    override fun onTabReselected(view: View?, position: Int) {
    }

}
