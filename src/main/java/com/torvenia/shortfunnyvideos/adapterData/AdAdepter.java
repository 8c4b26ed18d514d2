/*
 * Binds a list of AdModel.AdData to RecyclerView rows inflated from item_ad. Each row gets the
 * ad's title as text, and Glide loads its icon, showing the launcher icon while it loads and when
 * loading fails. The adapter keeps the caller's list itself rather than a copy, and a tap reports
 * only a position, not the ad.
 */
package com.torvenia.shortfunnyvideos.adapterData;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.model.AdModel;

import java.util.List;

/**
 * One row per ad: its icon and title. A tap hands the row's position to the listener.
 */
public class AdAdepter extends RecyclerView.Adapter<AdAdepter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<AdModel.AdData> adData;
    private final OnItemClickListener listener;

    public AdAdepter(Context context, List<AdModel.AdData> adData, OnItemClickListener listener) {
        this.context = context;
        this.adData = adData;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AdModel.AdData ad = adData.get(position);
        holder.title.setText(ad.getAdTitle());
        Glide.with(context).load(ad.getAdIcon())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(holder.icon);
        // A new click listener is set on every bind, replacing the one left from whatever row this
        // view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time rather than the bound position, so the
                // index follows inserts and removals made since binding. It can also be
                // RecyclerView.NO_POSITION (-1) if the row is gone, which the listener receives as
                // is.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so changes to the list show only after a notify call.
        return adData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            title = itemView.findViewById(R.id.txt_title);
        }
    }
}
