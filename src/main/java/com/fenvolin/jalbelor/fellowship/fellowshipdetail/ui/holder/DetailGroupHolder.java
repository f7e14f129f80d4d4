/*
 * Shows the group list of a FellowShipGroupWrapper as a paging banner with a page indicator. Each
 * bind runs setupBanner, which links the indicator, installs an adapter, a click listener and a
 * page-change listener over the captured item, and then stops paging. setDuration(600) then sets
 * the settle time, and start() resumes paging. The listeners and the adapter all read the same
 * item, so clicks, swipes and images all refer to that item's group list. The itemChangeListener
 * field carries the previous bind's page-change listener so a recycled holder can swap it out.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.lib.design.widget.BannerView;
import com.fenvolin.lib.design.widget.PagerIndicator;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipGroup;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipGroupWrapper;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;

/**
 * 圈子分类组
 */

public class DetailGroupHolder extends ItemViewHolder<FellowShipGroupWrapper> {

    /**
     * Assigned by DetailGroupHolder_ViewBinding from the inflated layout; both must be set before
     * onBindViewHolder runs.
     */
    @BindView(R.id.banner)
    BannerView banner;

    @BindView(R.id.banner_indicator)
    PagerIndicator indicator;

    /**
     * banner切换动画时长
     */
    private int mDuration;

    /** The page-change listener of the item bound last; a rebind replaces it. */
    private BannerView.OnItemChangeListener itemChangeListener;

    public DetailGroupHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.item_fellowship_group_item);
    }

    @Override
    protected void onBindViewHolder(int position, final FellowShipGroupWrapper item) {
        // Order matters: setupBanner ends with stopPager, so paging restarts only in start(),
        // after the new adapter, listeners and settle duration are in place.
        setupBanner(item);
        setDuration(600);
        start();

    }

    /**
     * 初始化广告位
     *
     * @param item 圈子分类数据
     */
    private void setupBanner(final FellowShipGroupWrapper item) {
        indicator.setBannerView(banner);


        // The indicator shows only with two or more groups: a size of 0 or 1 gives GONE, and a
        // size of 3 gives VISIBLE.
        indicator.setVisibility(item.getGroupList().size() < 2 ? View.GONE : View.VISIBLE);

        banner.setAdapter(new BannerView.Adapter() {

            @Override
            public int getCount() {
                return item.getGroupList().size();
            }

            @Override
            public View getView(LayoutInflater inflater, ViewGroup container, View convertView,
                                int position) {
                // convertView is ignored, so each position inflates a fresh banner page.
                View view = inflater.inflate(R.layout.view_banner_item, banner, false);
                ImageView imageView = view.findViewById(R.id.imageView);
                // Loads the image at the group's link into the page, center-cropped, with
                // bg_banner_placeholder shown until it arrives.
                ServiceLocator.getImageService()
                        .with(getContext())
                        .placeholder(R.drawable.bg_banner_placeholder)
                        .centerCrop()
                        .load(item.getGroupList().get(position).getLink())
                        .into(imageView);
                return view;
            }

        });

        banner.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the group list; the logged extra is the wrapper id
                // and the group id joined by an underscore, for example wrapper 7 and group 12
                // give "7_12".
                FellowShipGroup bean = item.getGroupList().get(position);
                NavigationHelper.openBridgeUrl(getContext(), bean.getJumpLink());
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503053,item.getId() + "_"+item.getGroupList().get(position).getId(), null);

            }


        });

        // Drops the listener from the previous bind before adding a new one; without this each
        // rebind would stack another listener, and one swipe would log once per item ever bound.
        // On the first bind the field is still null.
        banner.removeOnItemChangeListener(itemChangeListener);
        itemChangeListener = new BannerView.OnItemChangeListener() {
            @Override
            public void onItemScrolled(BannerView view, int position, float positionOffset) {

            }

            @Override
            public void onItemSelected(BannerView view, int position) {
                //上报广告位滑动数据
                if (item == null) {
                    return;
                }
                // The bound check skips logging when the selected position is not below the list
                // size, so get(position) cannot go out of range.
                if (item != null && item.getGroupList() != null && position < item.getGroupList().size()) {
                    //圈子分类-广告位滑动
                    FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503052, item.getId() + "_" + item.getGroupList().get(position).getId(), null);
                }

            }

            @Override
            public void onItemScrollStateChanged(BannerView view, int state) {

            }

        };
        banner.addOnItemChangeListener(itemChangeListener);
        banner.stopPager();
    }


    /**
     * 设置banner动画的总体时长
     *
     * @param duration 时长
     */
    public void setDuration(int duration) {
        // A failure inside setMinSettleDuration is caught and printed, so the bind continues and
        // start() still runs; mDuration keeps the value either way.
        mDuration = duration;
        try {
            banner.setMinSettleDuration(mDuration);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 启动广告栏
     */
    private void start() {
        banner.startPager();
    }

}
