/*
 * Extension properties that find fragment_address's widgets in a Fragment's root view anew on each
 * read. Reading one before the fragment has a view, or after it is gone, fails at view!!.
 */
package kotlinx.android.synthetic.main.fragment_address

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ellaria.gechuan.driver.R

/**
 * fragment_address 布局中的控件（Kotlin Android Extensions 的 Fragment 形式，取自 Fragment 的根 View）
 */
val Fragment.tvCity: TextView
    get() = view!!.findViewById(R.id.tvCity)

val Fragment.tvCancel: TextView
    get() = view!!.findViewById(R.id.tvCancel)

val Fragment.etAddress: EditText
    get() = view!!.findViewById(R.id.etAddress)

val Fragment.rvAddress: RecyclerView
    get() = view!!.findViewById(R.id.rvAddress)
