/*
 * Binds one favourited post (FavData) into a recycler row. It logs an exposure event, then fills
 * in the author's name, avatar and role badge, the title, summary, picture, topic, counters, date
 * and source community, and sets the favourite toggle. The picture, topic, counters and date hide
 * their views when empty, so a recycled row doesn't keep values from an earlier bind. The author
 * bar, article bar, topic label and source text log events and open other pages with ids in a
 * Bundle. The favourite button does not change any state here; it only reports "POST_FAV" through
 * sendMessage.
 */
package com.fenvolin.jalbelor.fellowship.mypage.holder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter
import com.fenvolin.jalbelor.fellowship.mypage.model.FavData
import com.fenvolin.jalbelor.fellowship.postdetail.util.HighlightHelper
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import kotlinx.android.synthetic.main.my_fav_item_post_feed.view.*

class FavPostItemHolder(context: Context, parent: RecyclerView) : ItemViewHolder<FavData>(context, parent, R.layout.my_fav_item_post_feed) {
    // Runs on every bind with a possibly null item. All reads go through safe calls, so a null
    // item binds empty or default values instead of throwing.
    override fun onBindViewHolder(position: Int, data: FavData?) {

        //跟踪曝光
        FellowshipStats.sendLogWithExtras(R.string.flurry_0503146, (data?.id).toString(), null, position.toString())

        // bind author info; a favourite without user info clears the author of an earlier bind
        if (data?.detail?.userInfo == null) {
            itemView.tv_post_author_name.text = null
            itemView.iv_post_author_avatar.setImageResource(R.drawable.fs_ic_placeholder)
            itemView.iv_staff_writer_label.visibility = View.GONE
        }
        data?.detail?.userInfo?.let { userInfo ->
            itemView.tv_post_author_name.text = userInfo.nickName
            // The avatar request is sized to the view's current width and height and is
            // circle-cropped. The placeholder shows until the image loads.
            ServiceLocator.getImageService()
                    .with(context)
                    .size(itemView.iv_post_author_avatar.width, itemView.iv_post_author_avatar.height)
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .circleCrop()
                    .load(userInfo.headUrl)
                    .into(itemView.iv_post_author_avatar)

            // A staff flag of 1 takes priority over the writer level. Otherwise writer levels 1, 2
            // and 3 pick one of three badges, and any other value gives -1, meaning no badge. For
            // example, staff 0 with writer 2 shows writer_zishen.
            val userRoleIcon: Int = if (userInfo.staff == 1) R.drawable.staff_label
            else when (userInfo.writer) {
                1 ->
                    R.drawable.writer_jianxi
                2 ->
                    R.drawable.writer_zishen
                3 ->
                    R.drawable.writer_jingying
                else -> -1
            }
            if (userRoleIcon == -1) itemView.iv_staff_writer_label.visibility = View.GONE
            else {
                itemView.iv_staff_writer_label.visibility = View.VISIBLE
                itemView.iv_staff_writer_label.let {
                    ServiceLocator.getImageService()
                            .with(context)
                            .load(userRoleIcon)
                            .into(itemView.iv_staff_writer_label)
                }
            }
        }

        // bind post info
        val postTitle = data?.detail?.title
        // status 2 marks the post with an extra icon in the title
        val showReasonIcon = data?.detail?.status == 2
        // Only the status-based icon flag varies per item; the other three title prefix options
        // are always off here.
        TitleSpanFormatter.applyTitlePrefixes(context, itemView.tv_post_title, postTitle, showReasonIcon, false, false, false)
        itemView.tv_post_overview.text = data?.detail?.content

        // TextUtils.isEmpty treats null and "" alike, so a missing image URL hides the picture
        // instead of loading nothing.
        if (TextUtils.isEmpty(data?.detail?.imgUrl)) {
            itemView.iv_post_pic.visibility = View.GONE
        } else {
            itemView.iv_post_pic.visibility = View.VISIBLE
            ServiceLocator.getImageService()
                    .with(context)
                    .size(itemView.iv_post_pic.width, itemView.iv_post_pic.height)
                    .centerCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(data?.detail?.imgUrl)
                    .into(itemView.iv_post_pic)
        }

        if (TextUtils.isEmpty(data?.detail?.topicName)) {
            itemView.tv_post_topic_name.visibility = View.GONE
        } else {
            itemView.tv_post_topic_name.visibility = View.VISIBLE
            itemView.tv_post_topic_name.text = data?.detail?.topicName
        }

        // The counters arrive as preformatted strings and are shown as they are, each hidden on
        // its own when empty.
        if(TextUtils.isEmpty(data?.detail?.viewAmount)){
            itemView.tv_post_read_cnt.visibility = View.GONE
        }else{
            itemView.tv_post_read_cnt.visibility = View.VISIBLE
            itemView.tv_post_read_cnt.text = data?.detail?.viewAmount
        }

        if(TextUtils.isEmpty(data?.detail?.commentAmount)){
            itemView.tv_post_comment_cnt.visibility = View.GONE
        }else{
            itemView.tv_post_comment_cnt.visibility = View.VISIBLE
            itemView.tv_post_comment_cnt.text = data?.detail?.commentAmount
        }

        if(TextUtils.isEmpty(data?.detail?.favorAmount)){
            itemView.tv_post_helpful_cnt.visibility = View.GONE
        }else{
            itemView.tv_post_helpful_cnt.visibility = View.VISIBLE
            itemView.tv_post_helpful_cnt.text = data?.detail?.favorAmount
        }

        if(TextUtils.isEmpty(data?.detail?.beautifulTime)){
            itemView.tv_post_date.visibility = View.GONE
        }else{
            itemView.tv_post_date.visibility = View.VISIBLE
            itemView.tv_post_date.text = data?.detail?.beautifulTime
        }

        val articleFromText = "来自 ${data?.detail?.orgName}"
        // Highlights the community name inside the "来自" line in the colour #4384D8.
        HighlightHelper.highlightText(itemView.tv_post_from_text, articleFromText, data?.detail?.orgName, "#4384D8")

        // bind fav
        itemView.ll_post_fav.isSelected = data?.isFav ?: true
        itemView.tv_post_fav.text = if (itemView.ll_post_fav.isSelected) "已收藏" else "收藏"

        // Listeners are replaced on every bind and capture this bind's data and position, so a
        // recycled row opens the item it now shows.
        itemView.ll_post_author_bar.setOnClickListener {
            //跟踪点击
            FellowshipStats.sendLogWithExtras(R.string.flurry_0503148, (data?.id).toString(), null, position.toString())

            val bundle = Bundle(1).apply {
                // The author's sellerId is passed as the visitor id, and becomes -1 when the
                // author info is missing.
                putLong("visitorId", data?.detail?.userInfo?.sellerId ?: -1L)
            }
            ServiceLocator.getBoostbusService().openPage(context, "PersonalHomePage", bundle)
        }

        itemView.ll_post_article_bar.setOnClickListener {
            //跟踪点击
            FellowshipStats.sendLogWithExtras(R.string.flurry_0503147, (data?.id).toString(), null, position.toString())

            val bundle = Bundle(2).apply {
                putLong("postId", data?.detail?.id ?: -1L)
                putLong("orgId", data?.detail?.orgId ?: -1L)
            }
            ServiceLocator.getBoostbusService().openPage(context, "PostDetailPage", bundle)
        }

        itemView.tv_post_topic_name.setOnClickListener {
            // The topic and community ids are passed to the router as strings, not as longs like
            // in the Bundles.
            TopicHomeRouter.openTopicHome(context, data?.detail?.topicId.toString(), data?.detail?.orgId.toString())
        }

        itemView.tv_post_from_text.setOnClickListener {
            FellowshipStats.sendLogWithExtras(R.string.flurry_0503152, (data?.id).toString(), null, position.toString())

            val bundle = Bundle(1).apply {
                putLong("orgId", data?.detail?.orgId ?: -1L)
            }
            ServiceLocator.getBoostbusService().openPage(context, "CommunityDetailPage", bundle)
        }
        // Toggling is left to whoever receives the "POST_FAV" message. This holder only shows the
        // selected state from the data on the next bind.
        itemView.ll_post_fav.setOnClickListener { sendMessage("POST_FAV") }
    }
}
