/*
 * Holds a row's banner image, found by id once in the constructor so binding code can set ivBanner
 * directly.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;

public class GroupBannerHolder extends RecyclerView.ViewHolder {
    public ImageView ivBanner;

    public GroupBannerHolder(View itemView) {
        super(itemView);
        ivBanner = itemView.findViewById(R.id.iv_banner);
    }
}
