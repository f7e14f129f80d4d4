/*
 * Binds one followed-feed entry to a post card row: the author bar with avatar and role label, the
 * article block with optional counters, image and topic, and the source organisation name. Reused
 * rows are handled by writing or hiding each view from the current item, so an empty value hides
 * its view instead of leaving text from an earlier bind. Click listeners are set again on every
 * bind and capture that bind's item and position. Each listener checks for the data it needs, logs
 * a statistics event and the page route, then opens a page through the router with ids in a
 * Bundle.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.model.FollowedPostFeedInfo
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.topic.TopicHomeRouter
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker

class FollowedPostItemHolder(context: Context, recyclerView: RecyclerView):
    ItemViewHolder<FollowedPostFeedInfo.FollowedFeedBean>(context, recyclerView,
        R.layout.item_post_feed) {

    @BindView(R.id.ll_post_author_bar)
    lateinit var authorBar: View
    @BindView(R.id.iv_post_author_avatar)
    lateinit var authorAvatar: ImageView
    @BindView(R.id.tv_post_author_name)
    lateinit var authorName: TextView
    @BindView(R.id.iv_staff_writer_label)
    lateinit var staffWriterLabel: ImageView

    @BindView(R.id.ll_post_article_bar)
    lateinit var postBar: View
    @BindView(R.id.iv_post_pic)
    lateinit var postPic: ImageView
    @BindView(R.id.btn_post_follow)
    lateinit var btnFollow: TextView
    @BindView(R.id.tv_post_comment_cnt)
    lateinit var commentCnt: TextView
    @BindView(R.id.tv_post_helpful_cnt)
    lateinit var helpfulCnt: TextView
    @BindView(R.id.tv_post_date)
    lateinit var postDate: TextView
    @BindView(R.id.tv_post_read_cnt)
    lateinit var readCnt: TextView
    @BindView(R.id.tv_post_title)
    lateinit var postTitle: TextView
    @BindView(R.id.tv_post_overview)
    lateinit var postOverview: TextView

    @BindView(R.id.tv_post_topic_name)
    lateinit var topicName: TextView

    @BindView(R.id.ll_post_from_bar)
    lateinit var postFromBar: View
    @BindView(R.id.tv_post_from)
    lateinit var postFrom: TextView

    override fun onBindViewHolder(position: Int, item: FollowedPostFeedInfo.FollowedFeedBean?) {
        // A null item returns at once, so the row keeps the views and click listeners of whatever
        // item was bound to it before.
        if (item == null) return
        // A post without author info clears the author bar of an earlier bind.
        if (item.userInfo == null) {
            authorName.text = null
            authorAvatar.setImageResource(R.drawable.fs_ic_placeholder)
            staffWriterLabel.visibility = View.GONE
        }
        item.userInfo?.let { userInfo ->
            authorName.text = userInfo.nickName

            // The avatar request is sized from the view's current width and height, shows the
            // placeholder first and is cropped to a circle.
            ServiceLocator.getImageHunter().with(context).size(authorAvatar.width, authorAvatar.height)
                .placeholder(R.drawable.fs_ic_placeholder)
                .circleCrop()
                .load(userInfo.headUrl)
                .into(authorAvatar)

            // 标签展示：职员图标优先，其次按编辑等级展示，都没有则不展示
            val labelRes = when (userInfo.staff) {
                // Worked cases: staff 1 with writer 3 gives staff_label; staff 0 with writer 2
                // gives writer_zishen; staff 0 with writer 0 gives -1.
                1 -> R.drawable.staff_label
                else -> {
                    when(userInfo.writer) {
                        1 -> R.drawable.writer_jianxi
                        2 -> R.drawable.writer_zishen
                        3 -> R.drawable.writer_jingying
                        else -> -1
                    }
                }
            }
            // -1 is a marker, not a drawable id; it means no staff flag and a writer level outside
            // 1 to 3, and hides the label left by an earlier bind.
            if (labelRes == -1) staffWriterLabel.visibility = View.GONE
            else {
                staffWriterLabel.visibility = View.VISIBLE
                ServiceLocator.getImageHunter().with(context)
                    .load(labelRes)
                    .into(staffWriterLabel)
            }
        }
        // The impression event is sent each time the row is bound, so a row scrolled back into
        // view logs again with its current position.
        item.article?.let { article ->
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503331,
                article.id.toString(), article.title, position.toString())

            postTitle.text = article.title
            postOverview.text = article.content
            // The counters are strings from the model; only null or "" hides the view, so a value
            // of "0" is still shown.
            if (!TextUtils.isEmpty(article.commentNum)) {
                commentCnt.visibility = View.VISIBLE
                commentCnt.text = article.commentNum
            } else commentCnt.visibility = View.GONE
            if (!TextUtils.isEmpty(article.praiseNum)) {
                helpfulCnt.visibility = View.VISIBLE
                helpfulCnt.text = article.praiseNum
            } else helpfulCnt.visibility = View.GONE
            if (!TextUtils.isEmpty(article.beautifulTime)) {
                postDate.visibility = View.VISIBLE
                postDate.text = article.beautifulTime
            } else postDate.visibility = View.GONE
            if (!TextUtils.isEmpty(article.viewNum)) {
                readCnt.visibility = View.VISIBLE
                readCnt.text = article.viewNum
            } else readCnt.visibility = View.GONE

            // Without an image URL the picture view is hidden and no load is started.
            if (article.imgUrl.isNullOrEmpty()) {
                postPic.visibility = View.GONE
            } else {
                postPic.visibility = View.VISIBLE
                ServiceLocator.getImageHunter().with(context).centerCrop()
                    .placeholder(R.drawable.fs_ic_placeholder)
                    .load(article.imgUrl)
                    .into(postPic)
            }

            if (article.topicName.isNullOrEmpty()) topicName.visibility = View.GONE
            else {
                topicName.visibility = View.VISIBLE
                topicName.text = article.topicName
            }
        }
        // When orgInfo is null this sets the text to null, clearing the name of an earlier bind
        // while the bar itself stays visible.
        postFrom.text = item.orgInfo?.name

        // Setting a listener replaces the one from the previous bind, so clicks always act on the
        // item and position of the latest bind.
        authorBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A click without userInfo does nothing; otherwise sellerId is passed to the
                // personal page under the key visitorId.
                item.userInfo?.let { userInfo ->
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503328,
                        userInfo.sellerId.toString(), null, position.toString())
                    FellowshipTracker.logPageRouter("FollowedSubPage", "PersonalHomePage")
                    val bundle = Bundle(1)
                    bundle.putLong("visitorId", userInfo.sellerId)
                    ServiceLocator.getPageRouter().openPage(context,
                        "PersonalHomePage", bundle)
                }
            }
        })

        postBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opening a post needs both ids, so a post without orgInfo cannot be opened from
                // this bar; the !! reads below depend on this check.
                if (item.article != null && item.orgInfo != null) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503330,
                        item.article!!.id.toString(), item.article!!.title, position.toString())
                    FellowshipTracker.logPageRouter("FollowedSubPage", "PostDetailPage")
                    val bundle = Bundle()
                    bundle.putLong("postId", item.article!!.id)
                    bundle.putLong("orgId", item.orgInfo!!.id)
                    ServiceLocator.getPageRouter().openPage(context,
                        "PostDetailPage", bundle)
                }
            }
        })

        postFromBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                item.orgInfo?.let { orgInfo ->
                    FellowshipTracker.logPageRouter("FollowedSubPage", "CommunityDetailPage")
                    // The event id joins article id and organisation id, e.g. article 42 and org 7
                    // give "42_7", and a missing article gives "_7".
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503332,
                        "${item.article?.id ?: ""}_${orgInfo.id}", orgInfo.name, position.toString())
                    val bundle = Bundle(1)
                    bundle.putLong("orgId", item.orgInfo!!.id)
                    ServiceLocator.getPageRouter().openPage(context,
                        "CommunityDetailPage", bundle)
                }
            }
        })

        topicName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The topic page needs both the topic id from the article and the organisation id,
                // passed as strings; if either object is missing the click does nothing.
                item.orgInfo?.let { orgInfo ->
                    item.article?.let { article ->
                        FellowshipTracker.logPageRouter("FollowedSubPage", "TopicHomePage")
                        TopicHomeRouter.openTopicHome(context,
                            article.topicId.toString(),
                            orgInfo.id.toString())
                    }
                }
            }
        })
    }
}
