/*
 * Shows the share screen for a newly created group. The group arrives as a GroupInfoBean
 * parcelable in the launching intent, and three share rows plus a go-to-group button act on it.
 * Each row logs a stat event with the group id, builds a ShareItem2 and passes it to onShareClick.
 * onShareClick fills a GroupShareBean and hands both to one GroupShareProvider built with argument
 * 1.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.GroupShareProvider;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupShareBean;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupInfoBean;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.view.share.ShareItem2;
import com.fenvolin.jalbelor.share.model.ShareType;
import com.fenvolin.jalbelor.shop.management.api.IShopManagerService;
import com.qualator.framework.Framework;

public class GroupCreatedShareActivity extends BaseCompatActivity {
    /**
     * Labels passed to ShareItem2, one for each share row.
     */
    private static final String SHARE_IM_GROUP = "微店群聊";
    private static final String SHARE_WECHAT = "微信好友";
    private static final String SHARE_MOMENTS = "朋友圈";

    private LinearLayout llShareIMGroup;
    private LinearLayout llShareWechatMoments;
    private LinearLayout llShareWechat;
    private Button btnGo2Group;

    private GroupInfoBean mData;
    private GroupShareProvider mShareHelper;

    @Override
    public void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // A missing extras bundle, or anything under "group_info" that is not a GroupInfoBean,
            // leaves mData null.
            Parcelable parcelable = bundle.getParcelable("group_info");
            if (parcelable instanceof GroupInfoBean) {
                mData = (GroupInfoBean) parcelable;
            }
        }

        // Returning before findView leaves every row without a click listener, so the listeners
        // only ever run with mData set.
        if (mData == null) {
            showError("获取群组信息失败");
            return;
        }
        mShareHelper = new GroupShareProvider(this, 1);
        findView();
    }

    private void findView() {
        llShareIMGroup = findViewById(R.id.ll_share_im_group);
        llShareWechatMoments = findViewById(R.id.ll_share_wechat_moments);
        llShareWechat = findViewById(R.id.ll_share_wechat);
        btnGo2Group = findViewById(R.id.btn_go_2_group);

        llShareIMGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503070, String.valueOf(mData.getId()), null);
                // Unlike the other two rows, no shareType is set on the IM group item, so
                // ShareItem2 keeps its default.
                final ShareItem2 shareItem = new ShareItem2(SHARE_IM_GROUP, R.drawable.fs_share_wd_im_group);
                onShareClick(shareItem);
            }
        });

        llShareWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503072, String.valueOf(mData.getId()), null);
                final ShareItem2 shareItem = new ShareItem2(SHARE_MOMENTS, R.drawable.fs_shop_share_moments);
                shareItem.shareType = ShareType.MOMENT;
                onShareClick(shareItem);
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503071, String.valueOf(mData.getId()), null);
                final ShareItem2 shareItem = new ShareItem2(SHARE_WECHAT, R.drawable.fs_shop_share_wechat);
                shareItem.shareType = ShareType.WECHAT;
                onShareClick(shareItem);
            }
        });

        btnGo2Group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503073, String.valueOf(mData.getId()), null);
                // Opens the chat by the group's IM id, which is a different value from the getId()
                // logged in the stat events.
                NavigationHelper.openImChat(GroupCreatedShareActivity.this, mData.getImGid());
            }
        });
    }

    /**
     * Builds the bean from the group's summary, image and share URL, with a title made of the shop
     * nick name, looked up from ShopManagerService at click time, plus a fixed suffix. The bean is
     * set before shareItem so that the provider shares the current group.
     */
    private void onShareClick(ShareItem2 shareItem) {
        if (mData == null) {
            WDToastUtils.show(this, R.string.network_error_toast, Toast.LENGTH_SHORT);
            return;
        }

        GroupShareBean shareBean = new GroupShareBean();
        shareBean.setTitle(((IShopManagerService) Framework.service("ShopManagerService")).getShopInfo().getNick_name() + "发起了一个抱团群");
        shareBean.setDesc(mData.getSummary());
        shareBean.setImage(mData.getImage());
        shareBean.setJumpUrl(mData.getGroupShareUrl());

        mShareHelper.setShareBean(shareBean);
        mShareHelper.shareItem(shareItem);
    }
}
