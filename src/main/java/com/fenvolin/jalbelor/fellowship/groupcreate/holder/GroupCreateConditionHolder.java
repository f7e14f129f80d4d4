/*
 * Renders one group-creation condition row: a passed or unpassed icon, the condition's name and,
 * for an unmet condition, an apply or checking button plus an optional message, all chosen from
 * the bean's match flag, apply status and description. onBindViewHolder holds all the logic. The
 * apply button first logs a statistics event, then opens the condition's apply form URL as a web
 * page for result with request code 17.
 */
package com.fenvolin.jalbelor.fellowship.groupcreate.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupcreate.model.GroupCreateValidateData;
import com.fenvolin.jalbelor.fellowship.image.FSImageLoader;
import com.fenvolin.jalbelor.webview.intent.WebPageIntent;

public class GroupCreateConditionHolder extends ItemViewHolder<GroupCreateValidateData.DataBean.ConditionsBean> {

    @BindView(R.id.iv_create_group_condition_icon)
    ImageView icon;
    @BindView(R.id.tv_create_group_condition_content)
    TextView condition;
    @BindView(R.id.btn_create_group_condition_apply)
    Button btnApply;
    @BindView(R.id.btn_create_group_condition_checking)
    Button btnChecking;
    @BindView(R.id.tv_create_group_condition_msg)
    TextView errorMsg;

    public GroupCreateConditionHolder(Context context, RecyclerView parent) {
        super(context, parent, R.layout.item_condition_create_group);
    }

    @Override
    protected void onBindViewHolder(int position, final GroupCreateValidateData.DataBean.ConditionsBean conditionsBean) {
        if (conditionsBean != null) {
            // A met condition hides both buttons and the message, so only the icon is shown. The
            // icon size comes from the view's current width and height, which are 0 until the view
            // is first laid out.
            if (conditionsBean.isMatch()) {
                FSImageLoader.getLoader()
                        .with(getContext())
                        .size(icon.getWidth(),icon.getHeight())
                        .load(R.drawable.ic_passed)
                        .into(icon);
                btnApply.setVisibility(View.GONE);
                btnChecking.setVisibility(View.GONE);
                errorMsg.setVisibility(View.GONE);
            } else {
                FSImageLoader.getLoader()
                        .with(getContext())
                        .size(icon.getWidth(),icon.getHeight())
                        .load(R.drawable.ic_unpassed)
                        .into(icon);
                // Status "-2" or "-3" shows the apply button, and "0" shows the checking button.
                // Any other value, null included, hides both buttons. Calling equals on the
                // literal keeps a null status from throwing.
                if ("-2".equals(conditionsBean.getApplyStatus()) || "-3".equals(conditionsBean.getApplyStatus())) {
                    btnApply.setVisibility(View.VISIBLE);
                    btnChecking.setVisibility(View.GONE);
                } else if ("0".equals(conditionsBean.getApplyStatus())) {
                    btnApply.setVisibility(View.GONE);
                    btnChecking.setVisibility(View.VISIBLE);
                } else {
                    btnApply.setVisibility(View.GONE);
                    btnChecking.setVisibility(View.GONE);
                }
                // The message is shown only for a non-empty description, so a null or empty
                // applyDesc hides it.
                if (!TextUtils.isEmpty(conditionsBean.getApplyDesc())) {
                    errorMsg.setVisibility(View.VISIBLE);
                    errorMsg.setText(conditionsBean.getApplyDesc());
                } else {
                    errorMsg.setVisibility(View.GONE);
                }
            }
            // An empty or null name leaves the text view untouched, so a recycled row can keep the
            // previous condition's name.
            if (!TextUtils.isEmpty(conditionsBean.getName())) {
                condition.setText(conditionsBean.getName());
            }

            // The listener is reset on every bind, even when the button is hidden, so it always
            // captures the bean from the current bind. 17 is the request code passed to
            // openForResult.
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503064, null, null);
                    WebPageIntent.webPage(getContext(), null, conditionsBean.getApplyFormUrl()).toPageIntent().openForResult(17);
                }
            });
        }
    }

}
