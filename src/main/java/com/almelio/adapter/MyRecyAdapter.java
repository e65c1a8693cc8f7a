/*
 * Shows each string of a list as one text row inflated from item_my_recy. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.almelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelio.R;

import java.util.List;

/**
 * One text row per string.
 */
public class MyRecyAdapter extends RecyclerView.Adapter<MyRecyAdapter.TextHolder> {

    private final LayoutInflater mLayoutInflater;

    private final List<String> mItems;

    public MyRecyAdapter(Context context, List<String> items) {
        mLayoutInflater = LayoutInflater.from(context);
        // Must be non-null, because getItemCount and onBindViewHolder read it without a check.
        mItems = items;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        return new TextHolder(mLayoutInflater.inflate(R.layout.item_my_recy, parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        holder.text.setText(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // Unlike HanhuaDetailAdapter, there is no null guard here.
        return mItems.size();
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.item_my_recy_text);
        }
    }
}
