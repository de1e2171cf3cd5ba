package com.selletec.t2tdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.bean.DirectorDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The stops of an offered chauffeur order; a tap on any row calls the listener.
 */
public class DirectorGrabOrderAdapter extends RecyclerView.Adapter<DirectorGrabOrderAdapter.Holder> {
    private final Context context;
    private List<DirectorDetailBean.DataBean.OrderStrokeBean> list = new ArrayList<>();
    private OnItemListener listener;

    public DirectorGrabOrderAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<DirectorDetailBean.DataBean.OrderStrokeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemListenerListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_stroke, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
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

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
