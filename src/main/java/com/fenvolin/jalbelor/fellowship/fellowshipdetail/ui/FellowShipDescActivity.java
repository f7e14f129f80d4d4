/*
 * Screen showing a fellowship's introduction. onCreate reads the id from the intent, binds the
 * views, then requests FellowShipApi.getFellowShipDesc behind a loading indicator. A successful
 * response that has org detail is stored in fellowShipDesc, and bindData fills in the logo, name,
 * follower count text, description, up to six follower avatars and one inflated row per editor.
 * Tapping the member container or an editor row sends a statistics log and opens a web page or
 * personal home; the member tap does nothing until fellowShipDesc holds a follower list URL.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.FellowShipDesc;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.network.FellowShipApi;

import java.util.List;

public class FellowShipDescActivity extends BaseCompatActivity {

    private ImageView ivFellowShipAvatar;
    private TextView tvFellowShipName;
    private LinearLayout llMemberContainer;
    private ImageView ivAvatar1;
    private ImageView ivAvatar2;
    private ImageView ivAvatar3;
    private ImageView ivAvatar4;
    private ImageView ivAvatar5;
    private ImageView ivAvatar6;
    private TextView tvUserCount;
    private TextView tvDesc;
    private LinearLayout llCommitteeContainer;
    private TextView tvCommitteeTitle;

    /**
     * Stays -1 when the intent supplies no usable id, and that -1 is still sent in the request.
     */
    private long fellowshipId;

    /**
     * Null until a successful response arrives; the member click listener and bindData both check
     * it.
     */
    private FellowShipDesc fellowShipDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id may arrive as a long extra or as a string extra under the same key "orgId". The
        // long is tried first with -1 as the missing marker. For example, a string extra "42"
        // gives 42, while "abc" fails to parse and leaves -1.
        fellowshipId = getIntent().getLongExtra("orgId", -1);
        if (fellowshipId == -1) {
            String fellowshipIdStr = getIntent().getStringExtra("orgId");
            if (!TextUtils.isEmpty(fellowshipIdStr)) {
                try {
                    fellowshipId = Long.parseLong(fellowshipIdStr);
                } catch (Throwable throwable) {
                    fellowshipId = -1;
                }
            }
        }
        // findView must run before getDataFromServer, because bindData writes into the views it
        // assigns.
        findView();
        getDataFromServer();
    }

    private void findView() {
        ivFellowShipAvatar = findViewById(R.id.iv_fellowship_avatar);
        tvFellowShipName = findViewById(R.id.tv_fellowship_name);
        llMemberContainer = findViewById(R.id.ll_member_container);
        ivAvatar1 = findViewById(R.id.iv_avatar1);
        ivAvatar2 = findViewById(R.id.iv_avatar2);
        ivAvatar3 = findViewById(R.id.iv_avatar3);
        ivAvatar4 = findViewById(R.id.iv_avatar4);
        ivAvatar5 = findViewById(R.id.iv_avatar5);
        ivAvatar6 = findViewById(R.id.iv_avatar6);
        tvUserCount = findViewById(R.id.tv_user_count);
        tvDesc = findViewById(R.id.tv_desc);
        llCommitteeContainer = findViewById(R.id.ll_committee_container);
        tvCommitteeTitle = findViewById(R.id.tv_committee_title);
        llMemberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before data arrives, or when no follower list URL is present, are ignored
                // without logging.
                if (fellowShipDesc == null || fellowShipDesc.getOrgDetail() == null || TextUtils.isEmpty(fellowShipDesc.getOrgDetail().getFollowerListUrl())) {
                    return;
                }
                SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503050, String.valueOf(fellowshipId), null);
                NavigationHelper.openWebPage(FellowShipDescActivity.this, fellowShipDesc.getOrgDetail().getFollowerListUrl());
            }
        });
    }

    private void getDataFromServer() {
        showLoading("", true, true);
        FellowShipApi.getFellowShipDesc(fellowshipId, new FellowShipApi.ResultCallback<FellowShipDesc>() {
            @Override
            public void onSuccess2(FellowShipDesc fellowShipDesc) {
                hideLoading();
                // A null desc or missing org detail only hides the loader, leaving the screen
                // empty with no error shown.
                if (fellowShipDesc == null || fellowShipDesc.getOrgDetail() == null) {
                    return;
                } else {
                    // The field is assigned through the outer instance because the parameter
                    // shadows it.
                    FellowShipDescActivity.this.fellowShipDesc = fellowShipDesc;
                    bindData();
                }
            }

            @Override
            public void onFail2(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }

            @Override
            public void onFinished2() {

            }
        });
    }

    private void bindData() {
        if (fellowShipDesc == null || fellowShipDesc.getOrgDetail() == null) {
            return;
        } else {
            FellowShipDesc.OrgDetailBean orgBean = fellowShipDesc.getOrgDetail();
            ImageLoader.loadImage(FellowShipDescActivity.this, ivFellowShipAvatar,
                orgBean.getLogo());
            tvFellowShipName.setText(orgBean.getName());
            tvUserCount.setText(orgBean.getFollowerCountText());
            tvDesc.setText(orgBean.getDescription());

            // The six fixed slots cap how many follower avatars can be shown.
            ImageView[] ivAvatarArray = {ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5, ivAvatar6};
            // With no followers, every avatar slot is hidden.
            if (fellowShipDesc.getFollowers() == null || fellowShipDesc.getFollowers().size() <= 0) {
                for (ImageView ivAvatar : ivAvatarArray) {
                    ivAvatar.setVisibility(View.GONE);
                }
            } else {
                List<FellowShipDesc.FollowersBean> followersList = fellowShipDesc.getFollowers();
                // only as many followers as there are avatar slots are shown
                for (int i = 0; i < followersList.size() && i < ivAvatarArray.length; i++) {
                    ImageLoader.loadImage(FellowShipDescActivity.this,
                        ivAvatarArray[i], followersList.get(i).getShopLogo());
                }
                // Slots beyond the follower count are hidden. For example, 4 followers load slots
                // 0 to 3 and hide 4 and 5, while 9 followers fill all six and hide none.
                if (followersList.size() < ivAvatarArray.length) {
                    for (int i = followersList.size(); i < ivAvatarArray.length; i++) {
                        ivAvatarArray[i].setVisibility(View.GONE);
                    }
                }
            }

            // With no editors, only the title is hidden and the container is left as it is.
            if (fellowShipDesc.getEditors() == null || fellowShipDesc.getEditors().size() <= 0) {
                tvCommitteeTitle.setVisibility(View.GONE);
            } else {
                final List<FellowShipDesc.EditorsBean> committeeList = fellowShipDesc.getEditors();
                for (int i = 0; i < committeeList.size(); i++) {
                    // Captured as final so each row's click listener opens that editor's own home.
                    final FellowShipDesc.EditorsBean committeeBean = committeeList.get(i);
                    View itemCommitteeLayout = LayoutInflater.from(FellowShipDescActivity.this).inflate(R.layout.item_committee, null, false);
                    ImageView ivCommitteeAvatar = itemCommitteeLayout.findViewById(R.id.iv_committee_avatar);
                    ImageLoader.loadImage(FellowShipDescActivity.this, ivCommitteeAvatar,
                        committeeList.get(i).getShopLogo());
                    TextView tvCommitteeName = itemCommitteeLayout.findViewById(R.id.tv_committee_name);
                    tvCommitteeName.setText(committeeList.get(i).getShopName());
                    // The row was inflated without a parent, so its layout params are set here to
                    // full width and wrapped height before adding it.
                    itemCommitteeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Rows are appended, so each further bindData call adds another full set of
                    // editor rows.
                    llCommitteeContainer.addView(itemCommitteeLayout);
                    itemCommitteeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503051, String.valueOf(fellowshipId), null);
                            NavigationHelper.openPersonalHome(FellowShipDescActivity.this, committeeBean.getShopId());
                        }
                    });
                }
            }
        }
    }
}
