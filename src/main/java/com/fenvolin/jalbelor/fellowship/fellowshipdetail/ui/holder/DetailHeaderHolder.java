/*
 * Fills the header row of a fellowship detail page from a FellowShipDetailHeader: the
 * organization's avatar, name, follower and article texts, an expandable description, and the
 * follow state. Tapping follow does not call the network here: it swaps the button for a progress
 * spinner and passes a FOLLOW_CLICK message through sendMessage, leaving the handling to whatever
 * receives it. Tapping the row logs a stat and opens the organization description page along one
 * of two routes, chosen by an app config switch. Each bind resets the follow views from the item,
 * which clears a spinner left by an earlier tap on a recycled holder.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDetailHeader;
import com.fenvolin.jalbelor.fellowship.view.textview.ExpandableTextView;
import com.fenvolin.jalbelor.weex.utils.WeexJumpHelper;
import com.qualator.framework.Framework;

public class DetailHeaderHolder extends ItemViewHolder<FellowShipDetailHeader> {
    /**
     * These nine views are assigned by DetailHeaderHolder_ViewBinding before any bind.
     */
    @BindView(R.id.iv_item_avatar)
    ImageView ivItemAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow_desc)
    TextView tvFollowDesc;
    @BindView(R.id.tv_item_count_desc)
    TextView tvItemCountDesc;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.tv_followed)
    TextView tvFollowed;
    @BindView(R.id.fl_progress_container)
    FrameLayout flProgressContainer;
    @BindView(R.id.pb_following)
    ProgressBar pbFollowing;
    @BindView(R.id.etv_desc)
    ExpandableTextView etvDesc;

    /**
     * The key sent through sendMessage when the follow button is tapped.
     */
    public static final String FOLLOW_CLICK = "follow_click";
    public static final String HEADER_HEIGHT = "header_height";

    public DetailHeaderHolder(Context context, RecyclerView view) {
        super(context, view, R.layout.item_fellowship_detail_header);
    }


    @Override
    protected void onBindViewHolder(int position, final FellowShipDetailHeader item) {
        //加载头像
        ImageLoader.loadImage(getContext(), ivItemAvatar, item.getOrgDetail().getLogo());
        // item.getOrgDetail() and item.getVisitor() must be non-null here, since the bind reads
        // them without a check.
        tvName.setText(item.getOrgDetail().getName());
        tvFollowDesc.setText(item.getOrgDetail().getFollowerCountText());
        tvItemCountDesc.setText(item.getOrgDetail().getArticleAmountText());

        etvDesc.setText(item.getOrgDetail().getDescription());
        // A new listener replaces the old one on each bind; expanding logs a stat, and collapsing
        // does nothing.
        etvDesc.setExpandListener(new ExpandableTextView.ExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP,R.string.flurry_0503030,null, null, new String[0]);
            }

            @Override
            public void onCollapse(ExpandableTextView view) {

            }
        });
        //关注button visible
        btnFollow.setVisibility(item.getVisitor().getIsFollow() == 1 ? View.GONE : View.VISIBLE);
        //已关注button visible
        tvFollowed.setVisibility(item.getVisitor().getIsFollow() == 1 ? View.VISIBLE : View.GONE);
        //pb visible
        pbFollowing.setVisibility(View.GONE);
        // isFollow equal to 1 shows the followed label and hides the button; any other value, such
        // as 0, shows the button. The progress views start hidden on each bind.
        flProgressContainer.setVisibility(View.GONE);

        // The click logs the organization id when it is present, then shows the spinner in place
        // of the button; this state stays until the next bind resets it.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item != null && item.getOrgDetail() != null) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503029, String.valueOf(item.getOrgDetail().getId()), null, new String[0]);
                }
                btnFollow.setVisibility(View.GONE);
                pbFollowing.setVisibility(View.VISIBLE);
                flProgressContainer.setVisibility(View.VISIBLE);
                //发送关注点击
                Bundle bundle = new Bundle();
                // The bundle is empty, so receivers get only the FOLLOW_CLICK key.
                sendMessage(FOLLOW_CLICK, bundle);
            }
        });

    }
    @Override
    protected void onItemClick(int position, FellowShipDetailHeader item) {

        if (item != null && item.getOrgDetail() != null) {
            //发送上报数据
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503028, String.valueOf(item.getOrgDetail().getId()), null, new String[0]);
        }
        //取wx配置
        String fsDescSwitch = AppConfigAgent.getConfigParamsByDefault(getContext(), "0", new String[]{"system", "wxFsDesc"});
        // "0", including the default, opens CommunityDescPage through the service registered as
        // boostbus_service; any other value opens the same page through WeexJumpHelper. Both
        // routes pass the organization id as the long "orgId".
        if ("0".equals(fsDescSwitch)) {
            Bundle bundle = new Bundle();
            bundle.putLong("orgId",item.getOrgDetail().getId());
            ((IBoostbusService) Framework.service("boostbus_service")).openPage(getContext(),
                    "CommunityDescPage", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("orgId",item.getOrgDetail().getId());
            WeexJumpHelper.routerCenter(getContext(), "CommunityDescPage", bundle);
        }
    }


}
