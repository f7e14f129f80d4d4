// The view properties of layout my_fav_item_post_feed that the Kotlin Android extensions compiler
// plugin used to generate (it left Kotlin in 1.8): each looks its view up by id.
package kotlinx.android.synthetic.main.my_fav_item_post_feed.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolin.jalbelor.fellowship.R

/**
 * Each property runs findViewById from the receiver view downward on every access, so a value that
 * is read often is best kept in a local.
 */
val View.ll_post_author_bar: LinearLayout get() = findViewById(R.id.ll_post_author_bar)
val View.iv_post_author_avatar: ImageView get() = findViewById(R.id.iv_post_author_avatar)
val View.tv_post_author_name: TextView get() = findViewById(R.id.tv_post_author_name)
val View.iv_staff_writer_label: ImageView get() = findViewById(R.id.iv_staff_writer_label)
val View.ll_post_article_bar: LinearLayout get() = findViewById(R.id.ll_post_article_bar)
val View.tv_post_title: TextView get() = findViewById(R.id.tv_post_title)
val View.tv_post_overview: TextView get() = findViewById(R.id.tv_post_overview)
/**
 * The declared type fixes findViewById's type parameter, so a view of another class under this id
 * makes the property fail with a ClassCastException when it is read.
 */
val View.iv_post_pic: ImageView get() = findViewById(R.id.iv_post_pic)
val View.tv_post_topic_name: TextView get() = findViewById(R.id.tv_post_topic_name)
val View.tv_post_read_cnt: TextView get() = findViewById(R.id.tv_post_read_cnt)
val View.tv_post_comment_cnt: TextView get() = findViewById(R.id.tv_post_comment_cnt)
val View.tv_post_helpful_cnt: TextView get() = findViewById(R.id.tv_post_helpful_cnt)
val View.tv_post_date: TextView get() = findViewById(R.id.tv_post_date)
val View.tv_post_from_text: TextView get() = findViewById(R.id.tv_post_from_text)
/**
 * Call these on the item's root view or on an ancestor of it, because the search only looks at the
 * receiver and its descendants.
 */
val View.ll_post_fav: LinearLayout get() = findViewById(R.id.ll_post_fav)
val View.tv_post_fav: TextView get() = findViewById(R.id.tv_post_fav)
