/*
 * Holds the two text views of a list title row, the title and the change-next label, found once in
 * the constructor so a binder can fill them directly.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;

public class GroupTitleHolder extends RecyclerView.ViewHolder {

    public TextView tvListTitle;
    public TextView tvChangeNext;

    public GroupTitleHolder(View itemView) {
        super(itemView);

        tvListTitle = itemView.findViewById(R.id.tv_list_title);
        tvChangeNext = itemView.findViewById(R.id.tv_change_next);
    }
}
