/*
 * A RecyclerView adapter that lists car types by name and passenger count. changeList replaces the
 * whole list and redraws all rows. Each row bound gets a click handler that passes that row's bean
 * to the registered onItemClickListener.
 */
package com.selletec.t2tdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.bean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The car types of one category; a tap hands the type to the listener.
 */
public class SelectCarTypeAdapter extends RecyclerView.Adapter<SelectCarTypeAdapter.Holder> {
    private final Context context;
    /**
     * The list starts empty, so getItemCount is 0 until changeList is called. changeList keeps the
     * caller's list object itself, so later edits to it appear only after another notify.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    /**
     * This must be set through setOnItemClickListener before any row is tapped.
     */
    private onItemClickListener listener;

    public SelectCarTypeAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<CarTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CarTypeBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // people is a string, and the localized suffix is appended to it as is.
        holder.tvPeople.setText(bean.people + context.getString(R.string.people));
        // The handler is replaced on every bind, so a recycled holder reports the bean at its
        // current position. bean is final so that the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(CarTypeBean bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPeople;

        /**
         * The views are looked up once per holder and reused on every later bind.
         */
        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPeople = itemView.findViewById(R.id.tvPeople);
        }
    }
}
