/*
 * Fills a circle with the largest diameter that fits the view, in the attribute color or in a
 * color set later through setDotColor.
 */
package com.ellaria.gechuan.driver.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ellaria.gechuan.driver.R

class DotView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotView)
        val color = a.getColor(0, 0xFFFFFFFF.toInt())
        a.recycle()
        mPaint.color = color
        mPaint.isDither = true
    }

    override fun onDraw(canvas: Canvas?) {
        // Centre and radius use integer division before conversion, so a 9px square draws at
        // centre 4 with radius 4 and drops the half pixel.
        canvas?.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (Math.min(height, width) / 2).toFloat(),
            mPaint
        )
        super.onDraw(canvas)
    }

    fun setDotColor(color: Int) {
        mPaint.color = color
        invalidate()
    }
}
