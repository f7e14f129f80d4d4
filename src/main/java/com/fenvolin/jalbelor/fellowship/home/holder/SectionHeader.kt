/*
 * Binds a section title row: each bind shows the title container when isVisible is true, hides it
 * otherwise, and writes titleMsg into the title text. Both fields must be set before binding, and
 * ButterKnife injects the two views through @BindView.
 */
package com.fenvolin.jalbelor.fellowship.home.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.fenvolin.lib.design.adapter.recycler.holders.AttachmentViewHolder
import com.fenvolin.jalbelor.fellowship.R

/**
 * 精选页中分区header
 */
class SectionHeader(context: Context, recyclerView: RecyclerView?) : AttachmentViewHolder(context, recyclerView, R.layout.header_section_title) {
    @BindView(R.id.fl_section_title_container)
    lateinit var container : View

    @BindView(R.id.tv_section_title_text)
    lateinit var titleText : TextView

    var titleMsg: String = ""
    var isVisible: Boolean = true;

    override fun onBindViewHolder(position: Int) {
        if (isVisible){
            container.visibility = View.VISIBLE
        }else{
            container.visibility = View.GONE
        }

        titleText.text = titleMsg;
    }

}
