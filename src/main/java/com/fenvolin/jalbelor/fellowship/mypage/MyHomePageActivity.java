/*
 * Shows a profile summary loaded from the "org.user.baseinfo" request. onCreate logs the page
 * entry and calls fetchUserInfo, and onReload calls it again. On success the callback fills the
 * name, counts, avatar, badge and score views, then attaches click handlers to the score text and
 * the live cell. A failure or an empty response shows a network error toast. The bound fields are
 * filled by MyHomePageActivity_ViewBinding, which also sends clicks on the posted and favors cells
 * to goToPostedPage and goToFavorsPage. The callback writes to those fields, so it relies on the
 * binding having run first.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.personalpage.model.UserInfo;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

public class MyHomePageActivity extends BaseCompatActivity {

    @BindView(R.id.iv_personal_avatar)
    ImageView avatar;
    @BindView(R.id.tv_personal_name)
    TextView name;
    @BindView(R.id.tv_personal_post_cnt)
    TextView postCnt;
    @BindView(R.id.tv_personal_org_cnt)
    TextView orgCnt;
    @BindView(R.id.iv_personal_label)
    ImageView personLabel;
    @BindView(R.id.ctv_my_page_posted)
    CellTextView mCellMyPosted;
    @BindView(R.id.ctv_my_page_favors)
    CellTextView mCellFavors;
    @BindView(R.id.ctv_my_page_live)
    CellTextView mCellLive;
    @BindView(R.id.tv_my_page_score)
    TextView mScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FellowshipTracker.logPageEnter("MyHomePage");
        fetchUserInfo();
    }

    /**
     * Every call sends a new request and shows the loading state. hideLoading is placed in
     * onFinished rather than in onSuccess or onFail, so it is the only place the loading state is
     * cleared.
     */
    private void fetchUserInfo() {
        showLoading(null, false, true);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.user.baseinfo", "1.0", new Callback.DefaultCommonCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo data) {
                // The response wrapper and its data must both be non-null. If either is null, the
                // else branch shows the same error toast as a failed request.
                if (data != null && data.getData() != null) {
                    final UserInfo.UserInfoData userInfoData = data.getData();
                    name.setText(userInfoData.getShopName());
                    postCnt.setText(String.valueOf(userInfoData.getArticleAmount()));
                    orgCnt.setText(String.valueOf(userInfoData.getJoinedCircleAmount()));
                    ServiceLocator.getImageLoader().with(MyHomePageActivity.this).size(avatar.getWidth(), avatar.getHeight()).placeholder(R.drawable.fs_ic_placeholder).circleCrop().load(userInfoData.getShopLogo()).into(avatar);
                    // -1 means no badge. staff == 1 takes priority over any writer level. Only
                    // writer values 1, 2 and 3 map to a drawable, and any other value leaves -1.
                    // Example: staff 0 with writer 2 shows writer_zishen, and staff 1 with writer
                    // 3 shows only staff_label.
                    int imageRes = -1;
                    if (userInfoData.staff == 1) {
                        imageRes = R.drawable.staff_label;
                    } else {
                        switch (userInfoData.writer) {
                            case 1:
                                imageRes = R.drawable.writer_jianxi;
                                break;
                            case 2:
                                imageRes = R.drawable.writer_zishen;
                                break;
                            case 3:
                                imageRes = R.drawable.writer_jingying;
                                break;
                        }
                    }

                    // Hiding the label when there is no badge stops a badge from an earlier load
                    // staying on screen after a reload.
                    if (imageRes == -1)
                        personLabel.setVisibility(View.GONE);
                    else {
                        personLabel.setVisibility(View.VISIBLE);
                        ServiceLocator.getImageLoader().with(MyHomePageActivity.this).load(imageRes).into(personLabel);
                    }
                    // TextUtils.isEmpty treats null and "" the same, so the score text is hidden
                    // in either case.
                    if (!TextUtils.isEmpty(userInfoData.scoreDesc)) {
                        mScoreText.setVisibility(View.VISIBLE);
                        mScoreText.setText(userInfoData.scoreDesc);
                    }else {
                        mScoreText.setVisibility(View.GONE);
                    }
                    // The listener is attached even when the score text is hidden. It captures
                    // this response's userInfoData, so a reload replaces it with one that uses the
                    // newest pokeH5Index value under the "url" key.
                    mScoreText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url",userInfoData.pokeH5Index);
                            WDWebPageHelper.openWebPage(MyHomePageActivity.this,bundle);
                        }
                    });
                    // Each format string takes one argument. These lines read the articleAmount
                    // and collectAmount fields directly, while postCnt above uses
                    // getArticleAmount().
                    mCellMyPosted.setTitle(String.format(getString(R.string.fs_published_posts), userInfoData.articleAmount));
                    mCellFavors.setTitle(String.format(getString(R.string.fs_favor_posts), userInfoData.collectAmount));

                    mCellLive.setTitle(String.format(getString(R.string.fs_live_course),
                        userInfoData.getLiveGroupAmout()));
                    // The live cell has no @OnClick binding, so clicking it does nothing until the
                    // first successful fetch sets this listener.
                    mCellLive.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url",userInfoData.getLiveListUrl());
                        WDWebPageHelper.openWebPage(MyHomePageActivity.this,bundle);
                      }
                    });
                } else {
                    showError(R.string.network_error_toast);
                }
            }

            @Override
            public void onFail(final IRequestError error) {
                showError(R.string.network_error_toast);
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    /**
     * Called through the ViewBinding's debounced listener. It sends the stats log first and then
     * opens the page registered under the name "MyPublishedPostPage".
     */
    @OnClick(R.id.ctv_my_page_posted)
    public void goToPostedPage() {
        FellowshipStats.sendLog(R.string.flurry_0503140);
        ServiceLocator.getBoostbusService().openPage(this, "MyPublishedPostPage");
    }

    /**
     * Works the same way as goToPostedPage, but for the favorites cell and the
     * "MyFavoritesPostPage" page name.
     */
    @OnClick(R.id.ctv_my_page_favors)
    public void goToFavorsPage() {
        FellowshipStats.sendLog(R.string.flurry_0503141);
        ServiceLocator.getBoostbusService().openPage(this, "MyFavoritesPostPage");
    }

    /**
     * Sends the request again after the base class has run its reload handling.
     */
    @Override
    public void onReload() {
        super.onReload();
        fetchUserInfo();
    }

}
