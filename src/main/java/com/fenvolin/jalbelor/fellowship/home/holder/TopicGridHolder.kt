/*
 * Binds one cell of the recommended-topic grid: it tints the name background by position, sets the
 * name and the new-topic badge, and on tap logs the route and a statistics event before opening
 * that topic's home page.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker

/**
 * 推荐话题网格item
 */
class TopicGridHolder(context: Context, parent: RecyclerView) :
    ItemViewHolder<SelectedPartyInfo.HotTopicBean>(context, parent, R.layout.item_recommd_topic_grid) {

    override fun onBindViewHolder(position: Int, item: SelectedPartyInfo.HotTopicBean?) {
        // The name view's background has to be a GradientDrawable, or this cast throws. It is
        // mutated so that its color is this item's own, not shared by every item of the grid.
        var nameBackground = (itemView.findViewById<TextView>(R.id.tv_topic_name).background.mutate() as GradientDrawable)
        // Positions 0 to 3 each get their own tint, one for each cell of a four-topic page; any
        // other position keeps the drawable's current color.
        when(position){
            0 -> {
                nameBackground.setColor(Color.parseColor("#FFEBC6"))
            }
            1 -> {
                nameBackground.setColor(Color.parseColor("#E2F7C9"))
            }
            2 -> {
                nameBackground.setColor(Color.parseColor("#CFEFFE"))
            }
            3 -> {
                nameBackground.setColor(Color.parseColor("#FFE1E3"))
            }
        }

        itemView.findViewById<TextView>(R.id.tv_topic_name).text = item?.name

        // showStatus 1 shows the new-topic badge and any other value hides it; a null item leaves
        // the badge as it was.
        if(item != null){
            if (item.showStatus == 1) {
                itemView.findViewById<ImageView>(R.id.iv_new_topic_tag).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_new_topic_tag).visibility = View.GONE
            }
        }
        // Every bind replaces the previous listener, so the listener holds this bind's item and
        // position. With a null item, item?.id.toString() yields the string "null", which is what
        // gets logged and passed to the router.
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                FellowshipTracker.logPageRouter("SelectedSubPage", "SelectedTopic")

                /*统计-精选页点击话题*/
                FellowshipStats.sendLogWithExtras(R.string.flurry_0503311, item?.id.toString(),item?.name,position.toString())
                TopicHomeRouter.openTopicHome(getContext(),item?.id.toString(),item?.orgId.toString())
            }
        })
    }
}
