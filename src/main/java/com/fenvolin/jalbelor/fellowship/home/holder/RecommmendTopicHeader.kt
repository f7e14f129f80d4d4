/*
 * Shows the recommended topics four at a time in a two-column grid that does not scroll by itself,
 * with a change-batch button that cycles through them. Callers pass the list to setRecommendDatas
 * and then call setChangeStatus(true). The next bind cuts the list into pages with splitTopics,
 * resets to page 0 and loads that page into the grid adapter through changeRecommendTopics. Each
 * button tap loads the next page, wrapping round after the last one.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder
import com.fenvolin.lib.design.utils.DensityUtils
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.home.model.SelectedPartyInfo.HotTopicBean
import com.fenvolin.jalbelor.fellowship.home.views.GridSpacingItemDecoration
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats
import kotlin.math.ceil

/**
 * 推荐话题分区item
 */
class RecommmendTopicHeader(context: Context, parent: RecyclerView) : AttachmentViewHolder(context, parent, R.layout.item_recommend_topic) {

    private var mAbsAdapter: AbsAdapter<HotTopicBean>;
    /**
     * Topics split into pages of up to 4, filled by splitTopics and shown one page at a time by
     * changeRecommendTopics.
     */
    private val mRecTopicPages = mutableListOf<List<HotTopicBean>>()
    /*热门话题数据*/
    private var mHotTopics: List<HotTopicBean>? = null

    //换一批时当前显示的页序号
    private var mCurrentIndex:Int = 0
    /**
     * A bind rebuilds the pages from mHotTopics only while this is true; otherwise the page on
     * display is kept.
     */
    private var isChangeData = false

    init {
        mAbsAdapter = AbsAdapter<HotTopicBean>(context,TopicGridHolder::class.java)
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        itemView.findViewById<LinearLayout>(R.id.ll_selected_topic_change).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                /*统计-换一批*/
                FellowshipStats.sendLog(R.string.flurry_0503310)

                changeRecommendTopics()
                mAbsAdapter.notifyDataSetChanged()
            }

        })

        val gridLayoutManager = object : GridLayoutManager(getContext(), 2){
            override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
                super.onMeasure(recycler, state, widthSpec, heightSpec)

                // With no items the grid collapses to zero height. When the first visible position
                // is above 0, the height is one measured cell times the row count plus padding: 4
                // items with a 120px cell and no padding give 120 × ceil(4 / 2) = 240px. In any
                // other case the measure from super stands.
                if (itemCount == 0) {
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), 0)
                } else if (findFirstVisibleItemPosition() > 0) {
                    var view = recycler.getViewForPosition(findFirstVisibleItemPosition())
                    if (view != null) {
                        view.measure(0, 0)
                        val width = View.MeasureSpec.getSize(widthSpec)
                        val childItemHeight = view.measuredHeight
                        val maxHeight =
                            childItemHeight * ceil((getItemCount().toFloat() / getSpanCount()).toDouble()) + getPaddingTop() + getPaddingBottom()
                        setMeasuredDimension(width, maxHeight.toInt())
                    }
                }
            }
            // Vertical scrolling is left to the enclosing list.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        itemView.findViewById<RecyclerView>(R.id.recommend_topic).layoutManager = gridLayoutManager
        itemView.findViewById<RecyclerView>(R.id.recommend_topic).adapter = mAbsAdapter
        itemView.findViewById<RecyclerView>(R.id.recommend_topic).addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dip2px(
                    getContext(), 10F
                ), 2
            )
        )
    }

    override fun onBindViewHolder(position: Int) {

        // Elvis binds tighter than >, so null or empty topics hide the whole section.
        if(mHotTopics?.size?:0 > 0){
            this.itemView.findViewById<LinearLayout>(R.id.item_root).visibility = View.VISIBLE
            if (isChangeData) {
                splitTopics(mHotTopics)
                // The change button shows only when there is more than one page, that is, more
                // than 4 topics.
                this.itemView.findViewById<LinearLayout>(R.id.ll_selected_topic_change).visibility = if(mRecTopicPages.size > 1) View.VISIBLE else View.GONE

                // Restarts at page 0; showing that page leaves the index at 1.
                mCurrentIndex = 0
                changeRecommendTopics()
                mAbsAdapter.notifyDataSetChanged()
                // Cleared so that later binds, such as after recycling, keep the page the user
                // moved to.
                isChangeData = false
            }
        }else{
            this.itemView.findViewById<LinearLayout>(R.id.item_root).visibility = View.GONE
        }
    }

    /**
     * 轮流显示下一批推荐话题
     */
    private fun changeRecommendTopics() {
        val topicPageList = mRecTopicPages
        mAbsAdapter.dataSet.clear()
        if (topicPageList.isNotEmpty()) {
            // Shows the page at index mod page count, then advances: with 3 pages, successive
            // calls show 0, 1, 2, 0. With no pages the grid is left empty.
            mAbsAdapter.dataSet.addAll(topicPageList.get(mCurrentIndex++%topicPageList.size))
        }
    }

    /**
     * 把推荐话题按每页4个分割成多份数据
     * @param allTopics
     */
    private fun splitTopics(allTopics: List<HotTopicBean>?) {
        mRecTopicPages.clear()

        allTopics?.let {
            val size = 4
            // Ceiling division: 10 topics give 10 / 4 = 2, plus 1 for the remainder, so 3 pages:
            // [0,4), [4,8) and [8,10).
            val pageCount = allTopics.size / size + if (allTopics.size % size == 0) 0 else 1
            for (pageIndex in 0 until pageCount) {
                val indexFrom = pageIndex * size
                var indexTo = indexFrom + size
                if (indexTo > allTopics.size) {
                    indexTo = allTopics.size
                }
                // subList gives a view backed by the passed list, not a copy.
                mRecTopicPages.add(allTopics.subList(indexFrom, indexTo))
            }
        }
    }

    fun setRecommendDatas(topics: List<HotTopicBean>?){
        this.mHotTopics = topics
    }
    fun setChangeStatus(isChange: Boolean){
        isChangeData = isChange
    }

}
