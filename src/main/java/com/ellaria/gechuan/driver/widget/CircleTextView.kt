/*
 * Draws a circle centred behind the TextView's own text and picks its paint by selection state.
 * The attributes read in init set the normal color, the selected color, stroke mode and stroke
 * width. setSelected switches the shared paint between these, onSizeChanged works out the radius,
 * and onDraw paints the circle before the text.
 */
package com.ellaria.gechuan.driver.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.utils.DisplayUtil

class CircleTextView(context: Context, attr: AttributeSet) : TextView(context, attr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleColor = Color.LTGRAY //圆的颜色
    private var isStroke = false //是否空心圆
    private var strokeWidth = 0f //画笔宽度
    private var circleRadius = 0f //圆的半径
    private var selectedColor = 0

    init {
        val ta = context.obtainStyledAttributes(attr, R.styleable.CircleTextView)
        setCircleColor(ta.getColor(0, circleColor))
        isStroke = ta.getBoolean(2, isStroke)
        // Stroke width defaults to 1dp when the attribute at styleable index 3 is absent.
        strokeWidth = ta.getDimension(3, DisplayUtil.dp2px(context, 1f))
        // If no selected color is given, the selected state falls back to the normal circle color.
        selectedColor = ta.getColor(1, circleColor)
        ta.recycle()
        paint.color = circleColor
        if (isStroke) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }
        this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            paint.color = selectedColor
            // The selected circle is always filled, even in stroke mode.
            paint.style = Paint.Style.FILL
            invalidate()
        } else {
            paint.color = circleColor
            if (isStroke) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
            }
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius is half the shorter side, minus the stroke width in stroke mode; a 40x30 view
        // with a 2px stroke gets 15 - 2 = 13.
        circleRadius = (Math.min(height, width) / 2.toFloat() - if (isStroke) strokeWidth else 0f)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, circleRadius, paint)
        // Drawing the circle first keeps the text on top of it.
        super.onDraw(canvas)
    }

    fun getCircleColor(): Int {
        return circleColor
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        this.paint.color = circleColor
        invalidate()
    }


}
