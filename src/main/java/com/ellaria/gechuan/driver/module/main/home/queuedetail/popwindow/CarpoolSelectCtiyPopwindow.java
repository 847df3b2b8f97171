/*
 * Shows a bottom popup that lists LineCityVO rows through CarpoolSelectCityAdpter and reports the
 * user's choice to an onDismiss callback. setList replaces both the kept list and the adapter's
 * data. Tapping a row's ll_layout calls SeleteCity and then dismiss, and every dismiss reports
 * ondismiss(true) before the popup closes. The callback has to be set through setDismiss before
 * taps have any effect.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.adapter.OnClickListener;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.LineCityVO;
import com.ellaria.gechuan.view.popwindow.BasePopupWindowbootom;

import java.util.ArrayList;
import java.util.List;

public class CarpoolSelectCtiyPopwindow extends BasePopupWindowbootom {
    private final CarpoolSelectCityAdpter mCarpoolSelectCityAdpter;
    List<LineCityVO> list = new ArrayList<>();
    /**
     * Null until setDismiss is called. Both the row-tap handler and dismiss check it before
     * calling it.
     */
    onDismiss ondismiss;

    public interface  onDismiss{
        void ondismiss(boolean result);
        void SeleteCity(LineCityVO cityVo);

    }
    public CarpoolSelectCtiyPopwindow(Context cxt){
        super(cxt);
        View view = LayoutInflater.from(cxt).inflate(R.layout.select_city_popwindowlayout, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(cxt));
        mCarpoolSelectCityAdpter = new CarpoolSelectCityAdpter(cxt, R.layout.item_line_city);
        recyclerView.setAdapter(mCarpoolSelectCityAdpter);
        mCarpoolSelectCityAdpter.setOnClickListener(R.id.ll_layout, new OnClickListener<LineCityVO>() {
            @Override
            public void onClick(int viewType, View view, LineCityVO item) {
                // With no callback set, a tap is ignored and the popup stays open.
                if(ondismiss !=null){
                    ondismiss.SeleteCity(item);
                    dismiss();
                }

            }
        });
        setLayout(view);

    }

    @Override
    public void dismiss() {
        // This runs for row taps as well as any other dismiss, so a tap produces SeleteCity
        // followed by ondismiss(true).
        if(ondismiss != null){
            ondismiss.ondismiss(true);
        }
        super.dismiss();
    }

    public void setDismiss(onDismiss dismiss){
        this.ondismiss = dismiss;
    }

    public  List<LineCityVO>  getList() {
        return list;
    }

    public void setList(List<LineCityVO> list) {
        // Stores the caller's list reference itself, so getList returns that same object. The
        // adapter is refreshed through setAll.
        this.list = list;
        this.mCarpoolSelectCityAdpter.setAll(list);
    }
}
