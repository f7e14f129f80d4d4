/*
 * Shows an auto-paging image banner as a RecyclerView header, or a placeholder view when there are
 * no items. setDas stores a new list and raises a changed flag. The next onBindViewHolder applies
 * visibility, refreshes the banner adapter and clears the flag, so the list must be set before the
 * holder is bound. The adapter built in onViewCreated reads mBannerList on each call and loads
 * images through the image service, and a click opens the item's redirectUrl.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.holder;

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
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanBannerInfo;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipUiUtils;

import java.util.List;

public class BtBannerHeader extends AttachmentViewHolder{

    private List<BaotuanBannerInfo.BtBannerBean> mBannerList;
    private BannerView.Adapter mBannerAdapter;
    /**
     * Set by setDas and cleared after a bind, so repeated binds without new data skip the
     * visibility and adapter refresh.
     */
    private boolean mDataChanged = false;

    @BindView(R.id.bt_banner)
    BannerView banner;
    @BindView(R.id.bt_banner_container)
    View bannerContainer;
    @BindView(R.id.iv_baotuan_banner)
    View bannerPlaceHolder;

    @BindView(R.id.bt_banner_indicator)
    PagerIndicator indicator;


    public BtBannerHeader(Context context, RecyclerView container) {
        super(context, container, R.layout.header_bt_banner);
    }

    @Override
    protected void onViewCreated(View headerView) {
        super.onViewCreated(headerView);
        indicator.setBannerView(banner);
        // The adapter holds no copy of the list: getCount and getView read mBannerList each time,
        // so a new list shows once notifyDataSetChanged runs in onBindViewHolder.
        mBannerAdapter = new BannerView.Adapter() {

            @Override
            public int getCount() {
                if(mBannerList == null){
                    return 0;
                }
                return mBannerList.size();
            }

            @Override
            public View getView(LayoutInflater inflater, ViewGroup container, View convertView , int position) {
                if(mBannerList == null || mBannerList.get(position) == null){
                    return null;
                }
                ImageView itemView = null;
                // A recycled view is reused only if it is an ImageView; otherwise item_home_banner
                // is inflated, and the cast requires that layout's root to be an ImageView.
                if(convertView != null && convertView instanceof  ImageView){
                    itemView = (ImageView) convertView;
                }
                else{
                    itemView = (ImageView) inflater.inflate(R.layout.item_home_banner, container, false);
                }
                // Shows bg_banner_placeholder while renderImage loads, then center-crops the image
                // into the view.
                ServiceLocator.getImageService().with(BtBannerHeader.this.getContext())
                        .placeholder(R.drawable.bg_banner_placeholder)
                        .centerCrop()
                        .load(mBannerList.get(position).renderImage)
                        .into(itemView);
                return itemView;
            }
        };
        banner.setAdapter(mBannerAdapter);
        banner.setOnItemClickListener(new BannerView.OnItemClickListener() {
            /**
             * callback when item clicked
             *
             * @param position the clicked item's position
             */
            @Override
            public void onItemClick(int position) {
                // Ignores clicks while no list is set and skips null entries; otherwise it opens
                // the entry's redirectUrl.
                if(mBannerList != null){
                    BaotuanBannerInfo.BtBannerBean data = mBannerList.get(position);
                    if(data != null){
                        FellowshipUiUtils.openUrl(BtBannerHeader.this.getContext(), data.redirectUrl);
                    }
                }
            }
        });
        // The delay is 5 * 1000 = 5000 and the settle duration 600, in BannerView's units; paging
        // starts here, even before any data arrives.
        banner.setPagerDelayTime(5 * 1000);
        banner.setMinSettleDuration(600);
        banner.startPager();
    }

    @Override
    public void onBindViewHolder(int position) {
        super.onBindViewHolder(position);
        if(mDataChanged){
            // A null or empty list hides the banner container and shows the placeholder instead,
            // which also covers setDas being passed null.
            if(mBannerList == null || mBannerList.size() == 0){
                bannerContainer.setVisibility(View.GONE);
                bannerPlaceHolder.setVisibility(View.VISIBLE);
            }
            else{
                bannerContainer.setVisibility(View.VISIBLE);
                bannerPlaceHolder.setVisibility(View.GONE);
                if(indicator != null){
                    // The indicator shows only for two or more items; with one item it is
                    // INVISIBLE, so it keeps its space in the layout.
                    if(mBannerList.size() > 1) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    else{
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
            mBannerAdapter.notifyDataSetChanged();
            mDataChanged = false;
        }

    }

    /**
     * Stores the caller's list reference without copying it; nothing is redrawn until the holder
     * is bound again.
     */
    public void setDas(List<BaotuanBannerInfo.BtBannerBean> bannerList) {
        this.mBannerList = bannerList;
        mDataChanged = true;
    }
}
