/*
 * Shows one icon per passenger entry of an order: a passenger icon with a head count for entries
 * of type module 3, and a goods icon otherwise. The constructor copies the given list into the
 * adapter's own list, so later changes to the caller's list are not shown.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePasAdapter extends RecyclerView.Adapter<HomePasAdapter.ViewHolder> {

    private List<CarpoolHomeOrderEntity.ListPas> mListPas = new ArrayList<>();

    public HomePasAdapter(List<CarpoolHomeOrderEntity.ListPas> passengers) {
        // addAll copies the elements, and a null list throws NullPointerException here.
        this.mListPas.addAll(passengers);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_all_pax, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // For example, type module 3 with passengerNum 2 shows "2人". Other entries use INVISIBLE
        // rather than GONE, so the count keeps its space in the row.
        if (mListPas.get(position).getTypeModule() == 3) {
            holder.ivPax.setBackgroundResource(R.drawable.icon_passenger);
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(String.format(Locale.CHINA, "%d人", mListPas.get(position).getPassengerNum()));
        } else {
            holder.ivPax.setBackgroundResource(R.drawable.icon_goods);
            holder.tvCount.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mListPas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPax;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivPax = (ImageView) itemView.findViewById(R.id.ivPax);
            tvCount = itemView.findViewById(R.id.tv_passenger_info);
        }

    }

}
