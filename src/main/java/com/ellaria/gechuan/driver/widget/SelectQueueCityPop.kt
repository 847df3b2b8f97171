/*
 * Shows a popup list of queue cities, marks the one the user picks and reports its siteUuid on
 * confirm. The caller passes the list and listener through setData, which needs recyclerView from
 * onViewCreated; until then the null-safe calls skip the list setup. Item clicks update cityUuid
 * and rebuild the queueStatus flags, and the confirm button hands cityUuid to the listener before
 * dismissing.
 */
package com.ellaria.gechuan.driver.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.data.entity.QueueCityEntity
import com.ellaria.gechuan.driver.module.order.carpool.QueueCityAdapter
import razerdp.basepopup.BasePopupWindow

class SelectQueueCityPop(context: Context) : BasePopupWindow(context) {

    private var onSelectedListener: OnPopClickListener? = null
    private var selectedIndex = 0 // 默认选中指定的项
    private var recyclerView: RecyclerView? = null
    /**
     * Changes only on an item click, so confirming before any click reports this initial value.
     */
    private var cityUuid: String? = ""

    fun setData(cityList: MutableList<QueueCityEntity>, listener: OnPopClickListener): SelectQueueCityPop {
        this.onSelectedListener = listener
        selectedIndex = 0
        // The last entity with queueStatus 1 becomes the start position; statuses 0,1,0,1 give
        // index 3, and with none it stays 0.
        for (cityEntity in cityList) {
            if (cityEntity.queueStatus == 1) {
                selectedIndex = cityList.indexOf(cityEntity)
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = QueueCityAdapter(R.layout.item_queue_city, cityList)
        recyclerView?.adapter = adapter
        recyclerView?.scrollToPosition(selectedIndex)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as QueueCityEntity
                cityUuid = item?.siteUuid
                // The new entities copy only siteName and siteUuid, with queueStatus 1 for the
                // entity equal to the clicked item and 0 for the rest.
                val tempCities = arrayListOf<QueueCityEntity>()
                for(city in cityList) {
                    val cityEntity = QueueCityEntity()
                    cityEntity.siteName = city.siteName
                    cityEntity.siteUuid = city.siteUuid
                    cityEntity.queueStatus = if (item == city) 1 else 0
                    tempCities.add(cityEntity)
                }
                // cityList is refilled in place rather than replaced, so the same list object
                // stays with whoever holds it before the adapter redraws.
                cityList.clear()
                cityList.addAll(tempCities)
                adapter.notifyDataSetChanged()
            }
        })
        return this
    }

    override fun onViewCreated(view: View) {
        recyclerView = view.findViewById(R.id.rv_city)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onSelectedListener?.onConfirm(cityUuid)
                dismiss()
            }
        })
    }

    override fun onCreateShowAnimation(): Animation {
        // Both animations use the library's default scale animation, with true for show and false
        // for dismiss.
        return getDefaultScaleAnimation(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getDefaultScaleAnimation(false)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_queue_city)
    }

    interface OnPopClickListener {
        fun onConfirm(cityUuid: String?)
        fun onCancel()
    }
}
