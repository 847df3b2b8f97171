/*
 * Draws an animated on/off toggle: a rounded track with a round knob that slides between its ends.
 * It uses four states. OFF and ON are resting states. OFF2 and ON2 are the pressed states a tap
 * enters until the listener settles the result. onSizeChanged derives all geometry from the view
 * size. Touch and the toggle methods set state, lastState and the two animation counters. onDraw
 * turns that state pair and the counters into the track colours and the knob's position and shape.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.ellaria.gechuan.driver.R;

/**
 * Switch开关
 *
 */

public class SwitchView extends View {

    /**
     * The values run OFF, OFF2, ON2, ON, so state minus lastState identifies each transition in
     * calcBTranslate; for example OFF2 to ON gives 4 - 2 = 2.
     */
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_OFF2 = 2;
    public static final int STATE_SWITCH_ON = 4;
    public static final int STATE_SWITCH_ON2 = 3;
    private final Paint paint = new Paint();
    private final Path sPath = new Path();
    private final Path bPath = new Path();
    private final RectF bRectF = new RectF();
    private RadialGradient shadowGradient;
    /**
     * With factor 2 this returns the input to the fourth power. The counters fall from 1 toward 0,
     * so the fraction drops fast at first (0.9 gives about 0.66) and most of the motion happens in
     * the first frames.
     */
    private final AccelerateInterpolator aInterpolator = new AccelerateInterpolator(2f);
    private float sTop, sLeft, sBottom, sRight, sWidth, sHeight;
    private int mWidth, mHeight;
    private float sCenterX, sCenterY;
    private float bTop, bLeft, bBottom, bRight, bWidth, bRadius, bStrokeWidth, bOffset;
    private float sScale;
    private float shadowHeight;
    /**
     * Animation counters for the track and the knob: set to 1 to start, and lowered by 0.1 in each
     * onDraw until they reach 0.
     */
    private float sAnim, bAnim;
    /**
     * Knob left edges. ON sits against the right end, and ON2 is pulled back by bOffset so that
     * the stretched pressed knob still fits. Both OFF positions are 0.
     */
    private float bOnLeftX, bOffLeftX, bOn2LeftX, bOff2LeftX;
    private int state = STATE_SWITCH_OFF;
    private int lastState = STATE_SWITCH_OFF;

    private boolean isOpened = false;

    /**
     * The default listener finishes a tap at once, moving OFF2 to ON or ON2 to OFF.
     */
    private SwitchView.OnStateChangedListener listener = new SwitchView.OnStateChangedListener() {

        @Override
        public void toggleToOn(View view) {
            toggleSwitch(STATE_SWITCH_ON);
        }

        @Override
        public void toggleToOff(View view) {
            toggleSwitch(STATE_SWITCH_OFF);
        }
    };

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //  1.使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 65% of the width from the spec, whatever the height spec asks; a 200 px
        // width gives 130 px.
        int height = (int) (0.65f * width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //  2.初始化View尺寸参数
        mWidth = w;
        mHeight = h;
        sTop = 0;
        sLeft = 0;
        //  这里的0.91f是缩放系数，可以改变背景的高度，剩余部分留给阴影
        sBottom = mHeight * 0.91f;
        sRight = mWidth;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        sCenterX = (sLeft + sRight) / 2f;
        sCenterY = (sTop + sBottom) / 2f;
        shadowHeight = mHeight - sBottom;

        //  3.滑块初始化参数
        //  滑块
        bTop = sTop;
        bLeft = sLeft;
        bBottom = sBottom;
        bRight = bBottom;
        bWidth = bRight - bLeft;
        //  滑块半径
        bRadius = 0.95f * (sHeight / 2f);
        //  滑块位移抖动偏移
        bOffset = 0.2f * bRadius;
        //  滑块描边宽度
        bStrokeWidth = (sHeight / 2f - bRadius) * 2;
        // Worked for a 200 x 130 view: sHeight ≈ 118.3, and the knob box is a square of that side
        // because bRight comes from bBottom. bRadius ≈ 56.2, bOffset ≈ 11.2, bStrokeWidth = 0.05 ×
        // sHeight ≈ 5.9, bOnLeftX ≈ 81.7 and bOn2LeftX ≈ 70.5.
        bOnLeftX = sWidth - bWidth;
        bOn2LeftX = bOnLeftX - bOffset;
        bOffLeftX = 0;
        bOff2LeftX = 0;
        //  背景缩放参数
        sScale = 1 - bStrokeWidth / sHeight;
        // The track outline is a stadium. It is a left half-circle in a square of side sBottom,
        // then the same square moved to the right end for the other half, and close joins them
        // with straight edges.
        RectF rectF = new RectF(sLeft, sTop, sBottom, sBottom);
        //  4.背景圆角路径
        sPath.reset();
        sPath.arcTo(rectF, 90, 180);
        rectF.left = sRight - sBottom;
        rectF.right = sRight;
        sPath.arcTo(rectF, 270, 180);
        sPath.close();
        bRectF.left = bLeft;
        bRectF.right = bRight;
        bRectF.top = bTop + bStrokeWidth / 2f;
        bRectF.bottom = bBottom - bStrokeWidth / 2f;
        //  5.生成阴影的径向渐变
        shadowGradient = new RadialGradient(bWidth / 2f, bWidth / 2f, bWidth / 2f, 0xFF000000, 0X00000000, Shader.TileMode.CLAMP);
    }

    /**
     * The knob is a left half-circle plus a right half-circle pushed right by bOffset × fraction.
     * At 0 it is a circle, and at 1 it is a pill about 11 px longer in the 200-wide example. Both
     * halves are inset by half the stroke width.
     */
    private void calcBPath(float fraction) {
        bPath.reset();
        bRectF.left = bLeft + bStrokeWidth / 2f;
        bRectF.right = bRight - bStrokeWidth / 2f;
        bPath.arcTo(bRectF, 90, 180);

        bRectF.left = bLeft + bOffset * fraction + bStrokeWidth / 2f;
        bRectF.right = bRight + fraction * bOffset - bStrokeWidth / 2f;
        bPath.arcTo(bRectF, 270, 180);
        bPath.close();
    }

    /**
     * 计算滑块平移位置
     */
    private float calcBTranslate(float fraction) {
        float left = 0;
        // Each case computes end - (end - start) × fraction. The fraction falls from 1 to 0, so
        // the knob starts at the old state's edge and settles on the new one. Moves between OFF
        // and OFF2 stay at 0, as does a difference with no case.
        int tempState = state - lastState;
        switch (tempState) {
            case 1:
                if (state == STATE_SWITCH_OFF2) {
                    left = bOff2LeftX - (bOff2LeftX - bOffLeftX) * fraction;
                } else if (state == STATE_SWITCH_ON) {
                    left = bOnLeftX - (bOnLeftX - bOn2LeftX) * fraction;
                }
                break;
            case 2: //  off2 -> on
                if (state == STATE_SWITCH_ON) {
                    left = bOnLeftX - (bOnLeftX - bOff2LeftX) * fraction;
                }
                break;
            case 3: //  off -> on
                left = bOnLeftX - (bOnLeftX - bOffLeftX) * fraction;
                break;
            case -1:
                if (state == STATE_SWITCH_ON2) {
                    left = bOn2LeftX + (bOnLeftX - bOn2LeftX) * fraction;
                } else if (state == STATE_SWITCH_OFF) {
                    left = bOffLeftX + (bOff2LeftX - bOffLeftX) * fraction;
                }
                break;
            case -2:
                if (state == STATE_SWITCH_OFF) {
                    left = bOffLeftX + (bOn2LeftX - bOffLeftX) * fraction;
                } else if (state == STATE_SWITCH_OFF2) {
                    left = bOff2LeftX + (bOnLeftX - bOff2LeftX) * fraction;
                }
                break;
            case -3: //  on -> off
                left = bOffLeftX + (bOnLeftX - bOffLeftX) * fraction;
                break;
        }
        left -= bOffLeftX;
        return left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //  6.绘制背景
        paint.setAntiAlias(true);
        boolean isOn = state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn ? getContext().getResources().getColor(R.color.btn_dark) : 0xFFE3E3E3);
        canvas.drawPath(sPath, paint);
        // Counters are lowered before use, so the first frame after setting 1 already draws at
        // 0.9.
        sAnim = (sAnim - 0.1f) > 0 ? sAnim - 0.1f : 0;
        bAnim = (bAnim - 0.1f) > 0 ? bAnim - 0.1f : 0;
        float sFraction = aInterpolator.getInterpolation(sAnim);
        float bFraction = aInterpolator.getInterpolation(bAnim);
        //  7.如果处于开启状态（左->右兼容右->左）View的最终宽度缩放和中心点位移参数
        float sCurrentScale = isOn ? sScale * sFraction : sScale * (1 - sFraction);
        // At rest the white inner track is hidden when on (scale 0) and drawn at sScale when off.
        // sScale is always 0.95, since the stroke is 5% of the track height. While switching on,
        // the scale pivot slides toward the ON knob centre, bOnLeftX + bRadius, so the white
        // shrinks into the knob.
        float sTranslationX = (bOnLeftX + bRadius - sCenterX) * (isOn ? (1 - sFraction) : sFraction);
        canvas.save();
        //  8.缩放中心点位移
        canvas.scale(sCurrentScale, sCurrentScale, sCenterX + sTranslationX, sCenterY);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(sPath, paint);
        canvas.restore();
        //===========绘制内部滑块===========
        canvas.save();
        //  9.滑块平移位置
        canvas.translate(calcBTranslate(bFraction), shadowHeight);
        //  10.滑块路径
        boolean isPreOn2 = state == STATE_SWITCH_ON2 || state == STATE_SWITCH_OFF2;
        // Pressed states pass 1 - bFraction, so the knob stretches into a pill as the press
        // settles. ON and OFF pass bFraction, so a released knob shrinks back to a circle.
        calcBPath(isPreOn2 ? (1 - bFraction) : bFraction);
        //  11.绘制阴影
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        // The gradient is in knob-local coordinates, and the canvas sits shadowHeight lower here,
        // so this copy becomes the shadow under the white knob drawn next.
        paint.setShader(shadowGradient);
        canvas.drawPath(bPath, paint);
        paint.setShader(null);
        //  12.添加缩放动画
        canvas.translate(0, -shadowHeight);
        //  这里的参数设定决定内部圆滑块的尺寸
        canvas.scale(0.98f, 0.98f, bWidth / 2f, bWidth / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(bPath, paint);
        //  13.绘制外边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(bStrokeWidth * 0.5f);
        paint.setColor(isOn ? 0xFFE1B672 : 0xFFBFBFBF);
        canvas.drawPath(bPath, paint);
        canvas.restore();
        paint.reset();

        if (sAnim > 0 || bAnim > 0) {
            // Redrawing repeats until both counters reach 0, about ten frames with steps of 0.1.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //  14.点击后的处理
        if ((state == STATE_SWITCH_ON || state == STATE_SWITCH_OFF) && sAnim * bAnim == 0) {
            // Taps count only in a resting state with at least one counter finished, since the
            // product is 0 if either is. Returning true on ACTION_DOWN is what delivers the
            // matching ACTION_UP.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    lastState = state;
                    if (state == STATE_SWITCH_OFF) {
                        refreshState(STATE_SWITCH_OFF2);
                    } else if (state == STATE_SWITCH_ON) {
                        refreshState(STATE_SWITCH_ON2);
                    }
                    //  进度置为1
                    bAnim = 1;
                    invalidate();
                    // OFF2 asks the listener to turn on and ON2 to turn off. The view stays
                    // pressed until the listener calls back.
                    if (state == STATE_SWITCH_OFF2) {
                        listener.toggleToOn(this);
                    } else if (state == STATE_SWITCH_ON2) {
                        listener.toggleToOff(this);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void refreshState(int value) {
        // isOpened changes only for a resting target. postInvalidate allows this to be called off
        // the UI thread.
        if (!isOpened && value == STATE_SWITCH_ON) {
            isOpened = true;
        } else if (isOpened && value == STATE_SWITCH_OFF) {
            isOpened = false;
        }
        lastState = state;
        state = value;
        postInvalidate();
    }

    /**
     * 获取当前开关状态
     *
     * @return 开关状态
     */
    public boolean isOpened() {
        return isOpened;
    }

    /**
     * <p>设置当前开关状态，会进行开关动画
     *
     * @param value boolean型，true开启，false关闭
     */
    public void setOpened(boolean value) {
        refreshState(value ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
    }

    /**
     * <p>用于处理延时时间的开关切换</p>
     */
    public void toggleSwitch(final boolean value) {
        // isOpened changes now, but the drawing follows only 300 ms later through the private
        // overload.
        isOpened = value;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSwitch(value ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
            }
        }, 300);
    }

    private synchronized void toggleSwitch(int value) {
        if (value == STATE_SWITCH_ON || value == STATE_SWITCH_OFF) {
            // The track animates only when lastState lies on the other side. After a tap,
            // lastState holds the resting state from before the press, so OFF tapped and then
            // switched ON animates both track and knob.
            if (value == STATE_SWITCH_ON && (lastState == STATE_SWITCH_OFF || lastState == STATE_SWITCH_OFF2)) {
                sAnim = 1;
            } else if (value == STATE_SWITCH_OFF && (lastState == STATE_SWITCH_ON || lastState == STATE_SWITCH_ON2)) {
                sAnim = 1;
            }

            bAnim = 1;
            refreshState(value);

        }
    }

    /**
     * 注册一个监听器，状态改变的时候调用
     */
    public void setOnStateChangedListener(SwitchView.OnStateChangedListener listener) {
        // Null is rejected because onTouchEvent calls the listener unchecked. A replacement must
        // call toggleSwitch(boolean) or setOpened, or a tapped switch stays in OFF2 or ON2 and
        // ignores further taps.
        if (listener == null) {
            throw new IllegalArgumentException("empty listener");
        }
        this.listener = listener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superData = super.onSaveInstanceState();
        SwitchView.SavedState ss = new SwitchView.SavedState(superData);
        ss.isOpened = isOpened;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SwitchView.SavedState ss = (SwitchView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        isOpened = ss.isOpened;
        // The state is set directly, with no animation and lastState untouched. The cast above
        // expects the SavedState built by onSaveInstanceState.
        this.state = isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
    }

    public interface OnStateChangedListener {

        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    static final class SavedState extends BaseSavedState {
        private boolean isOpened;

        SavedState(Parcelable in) {
            super(in);
        }

        private SavedState(Parcel in) {
            super(in);
            // The flag is an int, 1 for on and 0 for off. It is read right after the superclass
            // data, where writeToParcel put it.
            isOpened = 1 == in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(isOpened ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
