/*
 * Fragment for the group creation condition screen. When its view is created it builds the list
 * with a header, shows loading and asks the presenter for conditions. The presenter answers
 * through setCreateButtonEnabled and showConditions. Tapping the create button opens the group
 * info page and closes this screen, and onReload repeats the load.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupcreate.holder.GroupCreateConditionHeader;
import com.fenvolin.jalbelor.fellowship.groupcreate.holder.GroupCreateConditionHolder;
import com.fenvolin.jalbelor.fellowship.groupcreate.model.GroupCreateValidateData;

import java.util.List;

public class GroupCreateConditionViewer extends ViewerFragment<GroupCreateConditionContract.GroupCreateConditionPresenter>
    implements GroupCreateConditionContract.GroupCreateConditionView {

    @BindView(R.id.rv_group_create_condition_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_group_create_condition_create)
    Button btnCreateGroup;
    private AbsAdapter<GroupCreateValidateData.DataBean.ConditionsBean> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503062, null, null);

        // The adapter must exist before loading starts, because showConditions writes into its
        // data set.
        setupRecyclerView();
        // Loading stays visible until the presenter's request finishes and it calls hideLoading.
        showLoading(null, false, true);
        getPresenter().loadConditions();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbsAdapter<>(getContext(),GroupCreateConditionHolder.class);
        adapter.getAttachment().addHeader(new GroupCreateConditionHeader(getContext(),mRecyclerView));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_group_create_condition_create)
    public void gotoGroupInfoPage() {
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503065, null, null);
        getPresenter().openGroupInfoPage();
        // finish runs right after openPage returns, so this screen closes as the group info page
        // opens.
        finish();

    }

    @Override
    public void setCreateButtonEnabled(boolean matched) {
        // The button is enabled only when the server reports a match; until then it keeps whatever
        // state the layout gives it.
        if (matched) {
            btnCreateGroup.setEnabled(true);
        } else {
            btnCreateGroup.setEnabled(false);
        }
    }

    @Override
    public void showConditions(List<GroupCreateValidateData.DataBean.ConditionsBean> conditions) {
        // The list is replaced rather than appended to, so reloads do not duplicate rows.
        // conditions must be non-null, which the presenter checks before calling.
        adapter.getDataSet().clear();
        adapter.getDataSet().addAll(conditions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading(null, false, true);
        getPresenter().loadConditions();
    }
}
