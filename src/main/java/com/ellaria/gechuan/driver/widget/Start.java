/*
 * A row of five star icons showing a rating, with filled and empty icons taken from the Start
 * styleable attributes and built-in drawables as defaults. Each setLevel call clears the row and
 * rebuilds it, so icons from an earlier level never linger.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ellaria.gechuan.driver.R;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class Start extends RelativeLayout {

    private static final int MAX_LEVEL = 5;


    private int start_icon;
    private int start_empty_icon;

    private LinearLayout ll;
    private LinearLayout.LayoutParams params;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Start);
        // Index 1 is the filled icon and index 0 the empty one, as indexes into the
        // R.styleable.Start array.
        start_icon = typedArray.getResourceId(1,R.drawable.public_star_light);
        start_empty_icon = typedArray.getResourceId(0,R.drawable.public_star_gray);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
        // One params object is shared by every star, giving each a right margin of padding_large.
        params = new LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT);
        params.setMargins(0,0,(int)getContext().getResources().getDimension(R.dimen.padding_large),0);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        addView(view);
        setLevel(0);
    }


    /**
     * Levels above 5 are ignored and the previous row is kept. Fractions are truncated: 3.7 lights
     * 3 stars and leaves 2 empty, and 0.5 lights none.
     */
    public void setLevel(double level) {
        if(level>MAX_LEVEL)
            return;

        //先删除所有
        ll.removeAllViews();

        int startNum = (int)level;
        //全部为空


        if(level==0){
            for (int i = 0; i < MAX_LEVEL; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setImageResource(start_empty_icon);
                ll.addView(imageView);
            }
        }else {
            for (int i = 0; i < startNum; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setImageResource(start_icon);
                ll.addView(imageView);
            }
            for (int i = 0; i < (MAX_LEVEL - startNum); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setImageResource(start_empty_icon);
                ll.addView(imageView);
            }
        }


    }
}
