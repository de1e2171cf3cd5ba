/*
 * A generic RecyclerView adapter that shows order stops by name and address. T may be the route
 * stop bean or any subclass of it, so stop lists from different replies can share this adapter.
 * changeList swaps the list and redraws. A tap on any row calls OnItemListener with no arguments,
 * so the listener does not learn which stop was tapped.
 */
package com.selletec.t2tdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.bean.RouteDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A chauffeur order's stops, each with its name and address; a tap on any row calls the listener.
 */
public class StrokeAdapter<T extends RouteDetailBean.DataBean.OrderStrokeBean> extends RecyclerView.Adapter<StrokeAdapter.Holder> {
    private final Context context;
    /**
     * The list starts empty, and changeList keeps the caller's list object rather than a copy.
     */
    private List<T> list = new ArrayList<>();
    private OnItemListener listener;

    /**
     * The constructor is package-private, so only classes in this package, such as subclasses
     * here, can create the adapter.
     */
    StrokeAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * This must be set before any row is tapped.
     */
    public void setOnItemListenerListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_stroke, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // getName and getAddress come from the route stop bean, which bounds T.
        T bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getAddress());
        // The handler is set again on each bind and carries no position or bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemListener {
        void onItemClick();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
