/*
 * A Robolectric test of the condition page, opened by page name through BoostbusService.pageIntent
 * with no extras. It checks the three condition texts in order, the passed and unpassed icons, and
 * that exactly one validate request was sent. It then binds one row's holder to another position,
 * to check that the icon is reset when a holder is rebound.
 */
package com.fenvolin.jalbelor.fellowship.baotuan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaotuanConditionActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void conditionsShowPassedAndUnpassedIcons() {
        Activity activity = Host.start(BoostbusService.pageIntent(Host.context(), "BaotuanConditionPage", null));
        RecyclerView list = activity.findViewById(R.id.rv_baotuan_condition_page);

        assertEquals(List.of("店铺等级达到15级", "近30天无违规", "粉丝数达到1000"), Host.texts(list));
        // In the default data, row 0 is expected to be passed and row 2 unpassed.
        assertEquals(R.drawable.ic_passed, iconOf(list, 0));
        assertEquals(R.drawable.ic_unpassed, iconOf(list, 2));
        assertEquals(1, backend.bodies("org.imgroup.hutui.validate").size());

        // A recycled matched row rebound to an unmatched condition drops its passed icon.
        RecyclerView.ViewHolder matched = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(matched, 2);
        assertEquals(R.drawable.ic_unpassed, iconOf(list, 0));
    }

    private static int iconOf(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_baotuan_condition_icon);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by resource id.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
