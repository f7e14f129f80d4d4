/*
 * Binds one personal-post entry into a recycler row, logs that it was shown, and sets up its click
 * targets. Each optional text field is shown only when it is non-empty and is set to GONE
 * otherwise, so a recycled row never keeps a previous item's value on screen. Clicks on the
 * article body and on the source bar log a statistic with the post id and position. They then open
 * a page through the service from ServiceLocator, passing a one-entry Bundle keyed "postId" or
 * "orgId". The topic label opens the topic home through TopicHomeRouter instead.
 */
package com.fenvolin.jalbelor.fellowship.mypage.holder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.TitleSpanFormatter
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.personalpage.model.PersonalPostData
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import com.qualator.lib.imagehunter.ImageHunter

class PublishedItemHolder(context: Context, parent: RecyclerView) : ItemViewHolder<PersonalPostData.DataBean>(context, parent, R.layout.item_personal_post) {

    override fun onBindViewHolder(position: Int, itemData: PersonalPostData.DataBean?) {
        // A null item returns before anything is touched, so the row keeps whatever texts,
        // visibilities and click listeners it had from its previous bind.
        if (itemData == null) return

        // This is sent on every bind, so a row scrolled back into view logs again, with the post
        // id and the adapter position both sent as strings.
        SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503143, itemData.id.toString(), null, position.toString())

        // Only up == 1 marks the post as top and only status == 2 marks it as essence; the new and
        // hot flags are fixed to false, so those prefixes never apply here.
        val isTop = itemData.up == 1
        val isEssence = itemData.status == 2
        val isNew = false
        val isHot = false
        val title = itemView.findViewById<TextView>(R.id.tv_post_title)
        TitleSpanFormatter.applyTitlePrefixes(context, title, itemData.title, isEssence, isTop, isNew, isHot)

        val overview = itemView.findViewById<TextView>(R.id.tv_post_overview)
        overview.text = itemData.content

        // TextUtils.isEmpty counts both null and "" as empty, so a count of "0" is still shown
        // while a missing count hides the view.
        if (!TextUtils.isEmpty(itemData.commentAmount)) {
            val commentCount = itemView.findViewById<TextView>(R.id.tv_post_comment_cnt)
            commentCount.visibility = View.VISIBLE
            commentCount.text = itemData.commentAmount
        } else {
            val commentCount = itemView.findViewById<TextView>(R.id.tv_post_comment_cnt)
            commentCount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(itemData.favorAmount)) {
            val helpfulCount = itemView.findViewById<TextView>(R.id.tv_post_helpful_cnt)
            helpfulCount.visibility = View.VISIBLE
            helpfulCount.text = itemData.favorAmount
        } else {
            val helpfulCount = itemView.findViewById<TextView>(R.id.tv_post_helpful_cnt)
            helpfulCount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(itemData.beautifulTime)) {
            val date = itemView.findViewById<TextView>(R.id.tv_post_date)
            date.visibility = View.VISIBLE
            date.text = itemData.beautifulTime
        } else {
            val date = itemView.findViewById<TextView>(R.id.tv_post_date)
            date.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(itemData.viewAmount)) {
            val readCount = itemView.findViewById<TextView>(R.id.tv_post_read_cnt)
            readCount.visibility = View.VISIBLE
            readCount.text = itemData.viewAmount
        } else {
            val readCount = itemView.findViewById<TextView>(R.id.tv_post_read_cnt)
            readCount.visibility = View.GONE
        }

        // 加载图片
        if (TextUtils.isEmpty(itemData.imgUrl)) {
            val pic = itemView.findViewById<ImageView>(R.id.iv_post_pic)
            pic.visibility = View.GONE
        } else {
            // The view is made visible before the request starts, so the placeholder shows while
            // the image loads and is then center-cropped into the view.
            val pic = itemView.findViewById<ImageView>(R.id.iv_post_pic)
            pic.visibility = View.VISIBLE
            ImageHunter.with(context)
                    .size(pic.width, pic.height)
                    .centerCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(itemData.imgUrl)
                    .into(itemView.findViewById<ImageView>(R.id.iv_post_pic))
        }

        val from = itemView.findViewById<TextView>(R.id.tv_post_from)
        from.text = itemData.orgName

        // Only the label's visibility depends on topicName; the click listener below is attached
        // whether or not the label is shown.
        if (TextUtils.isEmpty(itemData.topicName)) {
            val topicName = itemView.findViewById<TextView>(R.id.tv_post_topic_name)
            topicName.visibility = View.GONE
        } else {
            val topicName = itemView.findViewById<TextView>(R.id.tv_post_topic_name)
            topicName.visibility = View.VISIBLE
            topicName.text = itemData.topicName
        }
        // topicId and orgId are converted to strings for the router; while the label is GONE it
        // takes no touches, so this listener never fires.
        itemView.findViewById<TextView>(R.id.tv_post_topic_name).setOnClickListener {
            TopicHomeRouter.openTopicHome(context, itemData.topicId.toString(), itemData.orgId.toString())
        }

        // 点击文章，到达帖子详情页
        val article = itemView.findViewById<LinearLayout>(R.id.ll_post_article_container)
        // The listener captures this bind's itemData and position, and the next bind replaces it,
        // so a recycled row never opens a stale post.
        article.setOnClickListener {
            FellowshipStats.sendLogWithExtras(R.string.flurry_0503144, itemData.id.toString(), null, position.toString())

            val ext = Bundle(1)
            // The post id is passed as a Long under the key "postId", the only entry in the
            // Bundle.
            ext.putLong("postId", itemData.id)
            ServiceLocator.getBoostbusService().openPage(context, "PostDetailPage", ext)
        }

        // 点击来自，到达社群详情页
        val fromBar = itemView.findViewById<LinearLayout>(R.id.ll_post_from_bar)
        fromBar.setOnClickListener {
            FellowshipStats.sendLogWithExtras(R.string.flurry_0503151, itemData.id.toString(), null, position.toString())

            val ext = Bundle(1)
            // This mirrors the article click, but it passes orgId under "orgId" and opens the
            // community page instead of the post page.
            ext.putLong("orgId", itemData.orgId)
            ServiceLocator.getBoostbusService().openPage(context, "CommunityDetailPage", ext)
        }
    }
}
