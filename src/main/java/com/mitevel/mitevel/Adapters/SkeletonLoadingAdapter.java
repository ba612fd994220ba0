/*
 * Shows a fixed number of placeholder rows while search results load. Every position inflates the
 * same loading template and binding does nothing, so all rows look alike, and the count is fixed
 * when the adapter is created.
 */
package com.mitevel.mitevel.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.R;

public class SkeletonLoadingAdapter extends RecyclerView.Adapter {
    private int itemCount;

    public SkeletonLoadingAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_loading_template, parent, false);
        return new SkeletonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The holder only keeps the inflated view; it has no fields.
     */
    class SkeletonViewHolder extends RecyclerView.ViewHolder {
        SkeletonViewHolder(View v) {
            super(v);
        }
    }
}
