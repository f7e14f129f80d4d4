/*
 * Shows a list of condition entries loaded by one remote request. onCreate attaches the layout
 * manager and adapter before the first fetch, so the callbacks find mAdapter already assigned.
 * onReload runs the same fetch again.
 */
package com.fenvolin.jalbelor.fellowship.baotuan

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.lib.design.adapter.recycler.AbsAdapter
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.baotuan.holder.BaotuanConditionHolder
import com.fenvolin.jalbelor.fellowship.baotuan.model.BaotuanConditionInfo
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError

class BaotuanConditionActivity : BaseCompatActivity() {
    private lateinit var mAdapter: AbsAdapter<BaotuanConditionInfo.BtConditionBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.rv_baotuan_condition_page).layoutManager = LinearLayoutManager(this)
        mAdapter = AbsAdapter(this, BaotuanConditionHolder::class.java)
        findViewById<RecyclerView>(R.id.rv_baotuan_condition_page).adapter = mAdapter

        fetchBaotuanConditions()
    }

    private fun fetchBaotuanConditions() {
        // Shows the loading state before the request is sent; the onFinished callback below hides
        // it again.
        showLoading(null, false, true)
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.hutui.validate", "1.0", object : Callback.DefaultCommonCallback<BaotuanConditionInfo>() {
            override fun onSuccess(result: BaotuanConditionInfo?) {
                // Clearing before adding makes each success replace the list, so a null result or
                // missing conditions leaves it empty instead of keeping rows from an earlier load.
                mAdapter.dataSet.clear()
                result?.data?.conditions?.apply {
                    mAdapter.dataSet.addAll(this)
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun onFail(requestError: IRequestError) {
                showError(requestError)
            }

            override fun onFinished() {
                hideLoading()
            }
        })
    }

    override fun onReload() {
        super.onReload()
        fetchBaotuanConditions()
    }
}
