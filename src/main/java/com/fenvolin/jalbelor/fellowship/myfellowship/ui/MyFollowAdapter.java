/*
 * Binds a list of followed organisations to item_my_fellowship rows showing a name, an
 * unread-update badge and an avatar, with a divider under every row but the last. The list given
 * to the constructor is held as is and read on each bind and count, so changes to it appear once
 * the adapter is notified. A tap on a row's content area reports the item's id and group id to the
 * OnGroupClickListener, if one was given.
 */
package com.fenvolin.jalbelor.fellowship.myfellowship.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipItem;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private OnGroupClickListener listener;

    private List<MyFellowShipItem> items;

    private Context context;

    public MyFollowAdapter(Context context, List<MyFellowShipItem> items, OnGroupClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFellowShipHolder(inflater.inflate(R.layout.item_my_fellowship,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFellowShipHolder myFellowShipHolder = (MyFellowShipHolder) holder;
        final MyFellowShipItem item = items.get(position);
        myFellowShipHolder.tvName.setText(item.getName());
        // A null or empty count hides the badge; otherwise the count gets a suffix, so 3 is shown
        // as 3条更新.
        if(TextUtils.isEmpty(item.getMessageCount())){
            myFellowShipHolder.tvUnreadMessage.setVisibility(View.GONE);
        }else{
            myFellowShipHolder.tvUnreadMessage.setVisibility(View.VISIBLE);
            myFellowShipHolder.tvUnreadMessage.setText(item.getMessageCount() + "条更新");
        }

        //Image loading
        loadAvatar(myFellowShipHolder.ivItemAvatar,item.getImage());

        // Only the last position hides its divider: with 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        if(position==(items.size()-1)){
            myFellowShipHolder.vLine.setVisibility(View.GONE);
        }else{
            myFellowShipHolder.vLine.setVisibility(View.VISIBLE);
        }

        myFellowShipHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so with a null listener taps do nothing.
                if(listener!=null){
                    listener.onGroupClick(item.getId(), item.getGroupId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's five views once per created holder, so binding does not search the view
     * tree again.
     */
    public static class MyFellowShipHolder extends RecyclerView.ViewHolder{
        private ImageView ivItemAvatar;
        private TextView tvName;
        private TextView tvUnreadMessage;
        private LinearLayout llContent;
        private View vLine;
        public MyFellowShipHolder(View itemView) {
            super(itemView);
            ivItemAvatar = itemView.findViewById(R.id.iv_item_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUnreadMessage = itemView.findViewById(R.id.tv_unread_message);
            llContent = itemView.findViewById(R.id.ll_content);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * An empty or null resource sets the default avatar directly without calling the image
     * service; otherwise the service loads it with the same drawable as placeholder and decodes as
     * RGB_565, which uses two bytes per pixel instead of four.
     */
    private void loadAvatar(ImageView imageView, String resource) {
        if(TextUtils.isEmpty(resource)){
            imageView.setImageResource(R.drawable.fellowship_avatar_default_img);
            return;
        }
        IImageService imageService = (IImageService) Framework.service("image_service");
        imageService.with(context).placeholder(R.drawable.fellowship_avatar_default_img).decodeFormat(Format.RGB_565).load(resource).into(imageView);
    }

    public interface OnGroupClickListener{
        void onGroupClick(long id,long groupId);
    }
}
