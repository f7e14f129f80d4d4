/*
 * Shows a header holding an auto-paging image banner with a page indicator. onViewCreated wires
 * the banner once: its adapter, click and page-change logging, and paging start. setDas only
 * stores a new list and raises a flag. The next onBindViewHolder shows or hides the container and
 * refreshes the adapter, so data reaches the screen only after a bind following setDas.
 */
package com.fenvolin.jalbelor.fellowship.home.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder;
import com.fenvolin.lib.design.widget.BannerView;
import com.fenvolin.lib.design.widget.PagerIndicator;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils;

import java.util.List;

public class BannerHeader extends AttachmentViewHolder {

    @BindView(R.id.fl_home_banner_container)
    View bannerContainer;

    @BindView(R.id.bv_home_banner)
    BannerView banner;

    @BindView(R.id.bv_home_banner_indicator)
    PagerIndicator indicator;

    /**
     * Read live by the banner adapter and listeners; replaced wholesale by setDas, never copied.
     */
    private List<SelectedPartyInfo.PersonalizedBannerBean> mBannerList;
    /**
     * Set by setDas and cleared by onBindViewHolder, so repeated binds without new data do no
     * work.
     */
    private boolean mDataChanged = false;
    private BannerView.Adapter mBannerAdapter;

    public BannerHeader(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.header_home_banner);
    }

    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);

        indicator.setBannerView(banner);
        // Created once here and reused. getCount reads mBannerList at call time, so a null list
        // shows zero pages.
        mBannerAdapter = new BannerView.Adapter() {
            @Override
            public int getCount() {
                return mBannerList == null ? 0 : mBannerList.size();
            }

            @Override
            public View getView(LayoutInflater inflater, ViewGroup container, View convertView, int position) {
                // Stays null when the list or the entry at position is null, and that null is
                // returned to the banner.
                ImageView bannerView = null;
                if (mBannerList != null && mBannerList.get(position) != null) {
                    // Reuses the recycled view only if it is an ImageView; otherwise inflates
                    // item_home_banner into the container without attaching it.
                    if (convertView != null && (convertView instanceof ImageView)) {
                        bannerView = (ImageView) convertView;
                    } else {
                        bannerView = (ImageView) inflater.inflate(R.layout.item_home_banner, container, false);
                    }

                    // Loads renderImage centre-cropped, with a placeholder shown until the image
                    // arrives.
                    ServiceLocator.getImageLoader().with(BannerHeader.this.getContext())
                            .placeholder(R.drawable.bg_banner_placeholder)
                            .centerCrop()
                            .load(mBannerList.get(position).renderImage)
                            .into(bannerView);
                }
                return bannerView;
            }
        };
        banner.setAdapter(mBannerAdapter);

        banner.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a click index beyond a list that may have been replaced or
                // shrunk; null entries are ignored.
                if (mBannerList != null && position < mBannerList.size()) {
                    SelectedPartyInfo.PersonalizedBannerBean banner = mBannerList.get(position);
                    if (banner != null) {
                        FellowshipTracker.logPageRouter("SelectedSubPage", "HomeBanner");

                        // Logs the banner's relationId with the clicked position before opening
                        // its redirectUrl.
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503304, String.valueOf(banner.relationId), null, new String[]{String.valueOf(position)});

                        FellowshipUiUtils.openUrl(BannerHeader.this.getContext(), banner.redirectUrl);
                    }
                }
            }
        });

        // Each page selection logs the shown banner's relationId and position; the scroll
        // callbacks are left empty.
        banner.addOnItemChangeListener(new BannerView.OnItemChangeListener() {
            @Override
            public void onItemSelected(BannerView bannerView, int position) {
                if (mBannerList != null && position < mBannerList.size()) {
                    SelectedPartyInfo.PersonalizedBannerBean banner = mBannerList.get(position);
                    if (banner != null) {
                        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503305, String.valueOf(banner.relationId), null, new String[]{String.valueOf(position)});
                    }
                }
            }

            @Override
            public void onItemScrolled(BannerView bannerView, int position, float positionOffset) {

            }

            @Override
            public void onItemScrollStateChanged(BannerView bannerView, int state) {

            }
        });

        // Paging starts once at view creation; later data changes only refresh the adapter and do
        // not restart paging.
        banner.setPagerDelayTime(5000);
        banner.setMinSettleDuration(600);
        banner.startPager();
    }

    @Override
    public void onBindViewHolder(int position) {
        // Applies a pending setDas. An empty or null list hides the whole container; otherwise the
        // container is shown and the adapter refreshed.
        if (mDataChanged) {
            if (mBannerList == null || mBannerList.size() == 0) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                if (indicator != null) {
                    // A single banner needs no indicator. INVISIBLE keeps its space so the layout
                    // does not shift, whereas more than one banner shows it.
                    if (mBannerList.size() > 1) {
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }

            mBannerAdapter.notifyDataSetChanged();
            mDataChanged = false;
        }
    }

    /**
     * Only stores the list and marks it changed; nothing redraws until the next onBindViewHolder.
     */
    public void setDas(List<SelectedPartyInfo.PersonalizedBannerBean> bannerList) {
        mBannerList = bannerList;
        mDataChanged = true;
    }

}
