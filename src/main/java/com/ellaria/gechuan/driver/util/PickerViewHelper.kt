/*
 * Shows a system date dialog that opens on today and is bounded between an optional minimum and
 * today. It reports the chosen day to the listener as epoch milliseconds at local midnight.
 */
package com.ellaria.gechuan.driver.util

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * 日期选择弹窗（系统 DatePickerDialog）：可选到今天为止，选中后回调那一天零点的毫秒时间。
 */
class PickerViewHelper {

    fun interface OnTimeSelectListener {
        fun onTimeSelect(millis: Long)
    }

    companion object {
        /**
         * @param minMillis 最早可选的时间（如截止日期不能早于开始日期），不大于 0 时不限
         */
        fun showTimePickerView(context: Context?, title: String, minMillis: Long, listener: OnTimeSelectListener) {
            if (context == null) {
                return
            }
            val now = Calendar.getInstance()
            val dialog = DatePickerDialog(context, { _, year, month, day ->
                val selected = Calendar.getInstance()
                // clear() also drops the milliseconds, which set() would not reset, so the result
                // is exactly midnight of the chosen day.
                selected.clear()
                selected.set(year, month, day, 0, 0, 0)
                listener.onTimeSelect(selected.timeInMillis)
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            dialog.setTitle(title)
            if (minMillis > 0) {
                dialog.datePicker.minDate = minMillis
            }
            // If minMillis lies in the future, maxDate is raised to it so the allowed range is
            // never inverted.
            dialog.datePicker.maxDate = Math.max(now.timeInMillis, minMillis)
            dialog.show()
        }
    }
}
