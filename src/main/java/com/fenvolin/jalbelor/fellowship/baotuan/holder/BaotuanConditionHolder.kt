/*
 * Binds one join-condition row: the icon shows the passed or the unpassed drawable according to
 * the condition's match flag, and the text shows its name.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.holder

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanConditionInfo

class BaotuanConditionHolder(context: Context, parent: RecyclerView)
    : ItemViewHolder<BaotuanConditionInfo.BtConditionBean>(context, parent, R.layout.item_baotuan_condition) {

    /**
     * A null bean leaves the recycled row showing its previous icon and text.
     */
    override fun onBindViewHolder(position: Int, data: BaotuanConditionInfo.BtConditionBean?) {
        if (data != null) {
            //条件是否满足
            ServiceLocator.imageService().with(context).load(if (data.match) R.drawable.ic_passed else R.drawable.ic_unpassed)
                    .into(itemView.findViewById(R.id.iv_baotuan_condition_icon))
            itemView.findViewById<TextView>(R.id.tv_baotuan_condition_content).text = data.name
        }
    }

}
