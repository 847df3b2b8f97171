/*
 * Extension properties that find fragment_select_city's widgets in a Fragment's root view anew on
 * each read. view!! fails if the fragment has no view at that moment.
 */
package kotlinx.android.synthetic.main.fragment_select_city

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ellaria.gechuan.driver.R

/**
 * fragment_select_city 布局中的控件（Kotlin Android Extensions 的 Fragment 形式，取自 Fragment 的根 View）
 */
val Fragment.etCity: EditText
    get() = view!!.findViewById(R.id.etCity)

val Fragment.rvCity: RecyclerView
    get() = view!!.findViewById(R.id.rvCity)

val Fragment.tvAddress: TextView
    get() = view!!.findViewById(R.id.tvAddress)

/**
 * Shares its name with the fragment_address property, so a file importing both packages must pick
 * one.
 */
val Fragment.tvCancel: TextView
    get() = view!!.findViewById(R.id.tvCancel)

val Fragment.tvLocation: TextView
    get() = view!!.findViewById(R.id.tvLocation)
