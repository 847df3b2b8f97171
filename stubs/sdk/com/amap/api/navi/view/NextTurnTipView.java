// Stand-in for the AMap SDK class NextTurnTipView (com.amap.api.navi.view.NextTurnTipView): a plain ImageView the navigation view would fill (nothing drawn).
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
