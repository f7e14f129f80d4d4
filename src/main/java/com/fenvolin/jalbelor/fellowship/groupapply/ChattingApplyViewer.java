/*
 * Shows the group's join conditions in a list with a header and an apply button. On view creation
 * it sets up the list and asks the presenter for match data. showMatchData then sets the header
 * and the button from the match flag and replaces the rows. Tapping apply asks the presenter to
 * join, and a reload repeats the query.
 */
package com.fenvolin.jalbelor.fellowship.groupapply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.mvp.ViewerFragment;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupapply.holder.ConditionHeader;
import com.fenvolin.jalbelor.fellowship.groupapply.holder.ConditionItemHolder;
import com.fenvolin.jalbelor.fellowship.groupapply.model.GroupMatchData;
import com.fenvolin.jalbelor.network.api.IRequestError;

public class ChattingApplyViewer extends ViewerFragment<ChattingApplyContract.ChattingApplyPresenterContract> implements ChattingApplyContract.ChattingApplyViewContract {

    @BindView(R.id.rv_chat_apply_condition)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_chat_apply)
    Button mBtnApply;

    /**
     * Header 0 of this adapter is the ConditionHeader that showMatchData casts and updates.
     */
    private AbsAdapter<GroupMatchData.DataBean.ConditionInfosBean> adapter;

    @OnClick(R.id.btn_chat_apply)
    public void applyForGroupChatting() {
        getPresenter().joinGroup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();

        getPresenter().queryMatch();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AbsAdapter<>(getContext(), ConditionItemHolder.class);
        // The header is added before any data arrives, so getHeader(0) in showMatchData finds it.
        adapter.getAttachment().addHeader(new ConditionHeader(getContext(), mRecyclerView));

        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMatchData(GroupMatchData.DataBean data) {
        // The apply button is shown only when the conditions match, and the header gets the same
        // flag.
        if (data.isMatch()) {
            mBtnApply.setVisibility(View.VISIBLE);
            ((ConditionHeader) adapter.getAttachment().getHeader(0)).setData(true);
        } else {
            mBtnApply.setVisibility(View.GONE);
            ((ConditionHeader) adapter.getAttachment().getHeader(0)).setData(false);
        }

        // Rows are cleared before the new ones are added, so repeated queries such as a reload do
        // not stack duplicate conditions.
        adapter.getDataSet().clear();
        adapter.getDataSet().addAll(data.getConditionInfos());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showApplyError(IRequestError error) {
        // Used for join error code 10001; the dialog shows the error description and attaches no
        // action to its button.
        new TextAlertDialog.Builder(getContext())
                .setMessage(error.getDescription())
                .setPositiveButton(R.string.iknow, null)
                .create()
                .show();
    }

    @Override
    public void onReload() {
        super.onReload();
        getPresenter().queryMatch();
    }
}
