/*
 * Binds a list of image URLs to RecyclerView rows. Each row is inflated from
 * item_game_start_image, and ImageLoader fills its ImageView with the URL at the row's position.
 * The adapter keeps the caller's list by reference rather than copying it, so the caller must
 * notify the adapter after changing that list.
 */
package com.almelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almelio.R;
import com.almelio.lib.utils.ImageLoader;

import java.util.List;

/**
 * One image per URL, for the images a player put in during a game stage.
 */
public class GameStartImageAdapter extends RecyclerView.Adapter<GameStartImageAdapter.ImageHolder> {

    private final LayoutInflater mLayoutInflater;

    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private final List<String> mUrls;

    public GameStartImageAdapter(Context context, List<String> urls) {
        mLayoutInflater = LayoutInflater.from(context);
        mUrls = urls;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved.
        return new ImageHolder(mLayoutInflater.inflate(R.layout.item_game_start_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ImageLoader.loadImage(holder.image, mUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    /**
     * Looks up the ImageView once per inflated row, so recycled rows skip findViewById on every
     * bind.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_game_start_image);
        }
    }
}
