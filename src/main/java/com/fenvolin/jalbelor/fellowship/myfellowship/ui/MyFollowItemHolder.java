/*
 * Renders one followed-organisation row for the AbsAdapter used by the activity, with its views
 * held in @BindView fields that the matching binding class fills. Binding sets the name, the
 * unread count shown raw with no suffix, and the avatar. A tap hides the badge and sends an
 * ITEM_CLICK message carrying id and groupId, which the activity's message handler turns into
 * opening the detail page.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipItem;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

public class MyFollowItemHolder extends ItemViewHolder<MyFellowShipItem> {
    /**
     * Action string the activity's message handler compares against to recognise a row tap.
     */
    public static final String ITEM_CLICK = "ITEM_CLICK";


    @BindView(R.id.iv_item_avatar)
    ImageView ivItemAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.v_line)
    View vLine;

    private Context mContext;
    public MyFollowItemHolder(Context mContext,RecyclerView decorView) {
        super(mContext, decorView, R.layout.item_my_fellowship);
        this.mContext = mContext;
    }

    @Override
    protected void onBindViewHolder(int position, final MyFellowShipItem item) {
        tvName.setText(item.getName());
        tvUnreadMessage.setVisibility(View.GONE);
        if(TextUtils.isEmpty(item.getMessageCount())){
            tvUnreadMessage.setVisibility(View.GONE);
        }else{
            tvUnreadMessage.setVisibility(View.VISIBLE);
            tvUnreadMessage.setText(item.getMessageCount());
        }
        displayImage(ivItemAvatar,item.getImage());

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view is hidden; the item's message count is unchanged, so rebinding
                // this row shows the badge again.
                tvUnreadMessage.setVisibility(View.GONE);
                Bundle data = new Bundle();
                data.putLong("id",item.getId());
                data.putLong("groupId",item.getGroupId());

                sendMessage(ITEM_CLICK,data);


            }
        });
    }


    /**
     * Image loading
     */
    private void displayImage(ImageView imageView, String resource){
        // Same rule as the adapter's avatar loading: an empty resource gets the default drawable
        // directly, otherwise the image service loads it with that drawable as placeholder in
        // RGB_565.
        if(TextUtils.isEmpty(resource)){
            imageView.setImageResource(R.drawable.fellowship_avatar_default_img);
            return;
        }
        IImageService imageService = (IImageService) Framework.service("image_service");
        imageService.with(mContext).placeholder(R.drawable.fellowship_avatar_default_img).decodeFormat(Format.RGB_565).load(resource).into(imageView);
    }

}
