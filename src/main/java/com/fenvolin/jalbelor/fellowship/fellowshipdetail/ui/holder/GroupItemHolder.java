/*
 * Holds the views of one group row in a RecyclerView list: a container, an avatar, name and
 * description texts, a right arrow and an add button.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;

public class GroupItemHolder extends RecyclerView.ViewHolder {

    public LinearLayout llContainer;
    public ImageView rivAvatar;
    public TextView tvName;
    public TextView tvDesc;
    public ImageView ivRightArrow;
    public Button btnAdd;

    public GroupItemHolder(View itemView) {
        super(itemView);

        // Each view is looked up once here, so the binding code can set these public fields
        // directly without searching the row again.
        llContainer = itemView.findViewById(R.id.ll_container);
        rivAvatar = itemView.findViewById(R.id.riv_avatar);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        ivRightArrow = itemView.findViewById(R.id.iv_right_arrow);
        btnAdd = itemView.findViewById(R.id.btn_add);
    }
}
