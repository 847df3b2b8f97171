/*
 * Shows one of two drawables as its background depending on selection state. It sizes itself to
 * the unselected drawable's intrinsic size unless the parent gives an exact size.
 */
package com.ellaria.gechuan.driver.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.ellaria.gechuan.driver.R

class ImageSelector@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var imageWidth = 0
    private var imageHeight = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelector)
        val drawable = a.getDrawable(0)
        val selected =
            a.getDrawable(2)
        val isSelected = a.getBoolean(1, false)
        a.recycle()
        // The unselected drawable at index 0 is required, and a missing one throws here; the
        // selected drawable at index 2 is not checked.
        imageWidth = drawable!!.intrinsicWidth
        imageHeight = drawable.intrinsicHeight
        val listDrawable = StateListDrawable()
        // The negated state matches whenever the view is not selected, so the two entries cover
        // both states.
        listDrawable.addState(intArrayOf(-android.R.attr.state_selected), drawable)
        listDrawable.addState(intArrayOf(android.R.attr.state_selected), selected)
        background = listDrawable
        this.isSelected = isSelected
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getSize(widthMeasureSpec, imageWidth)
        val height = getSize(heightMeasureSpec, imageHeight)
        setMeasuredDimension(width, height)
    }

    private fun getSize(measureSpec: Int, imageSize: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        // Only EXACTLY uses the parent's size; AT_MOST and UNSPECIFIED both return the image size,
        // so wrap_content with a 48x24 drawable measures 48x24.
        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else imageSize
    }

}
