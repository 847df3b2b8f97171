/*
 * Extension properties that find fragment_fee_details' price label and list under any View on each
 * read. Each read searches that view and its descendants, with nothing cached.
 */
package kotlinx.android.synthetic.main.fragment_fee_details.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaria.gechuan.driver.R

/**
 * fragment_fee_details 布局中的控件（Kotlin Android Extensions 的 view 形式）
 */
val View.tvPrice: TextView
    get() = findViewById(R.id.tvPrice)

val View.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)
