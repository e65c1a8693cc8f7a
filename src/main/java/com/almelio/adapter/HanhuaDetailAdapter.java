/*
 * Shows the replies held by a ReplyDetailBean, one row each. Every row is inflated from
 * item_hanhua_detail and filled from the ShoutItem at its position: ImageLoader draws a round
 * avatar, and the nickname and content go into text views. The list is taken once at construction,
 * so a new page of replies needs a new adapter.
 */
package com.almelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.lib.model.ReplyDetailBean;
import com.almelio.lib.model.ShoutBean;
import com.almelio.lib.utils.ImageLoader;

import java.util.List;

/**
 * One row per reply of a shout: round avatar, nickname and content.
 */
public class HanhuaDetailAdapter extends RecyclerView.Adapter<HanhuaDetailAdapter.ReplyHolder> {

    private final LayoutInflater mLayoutInflater;

    private final List<ShoutBean.ShoutItem> mReplies;

    public HanhuaDetailAdapter(Context context, ReplyDetailBean bean) {
        mLayoutInflater = LayoutInflater.from(context);
        // The bean must be non-null. Its list may be null, which getItemCount treats as empty.
        mReplies = bean.getData();
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyHolder(mLayoutInflater.inflate(R.layout.item_hanhua_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        ShoutBean.ShoutItem reply = mReplies.get(position);
        // Loaded by URL through ImageLoader's round variant, so each avatar is shown clipped
        // round.
        ImageLoader.loadRoundImage(holder.avatar, reply.getAvatar());
        holder.nickname.setText(reply.getNickname());
        holder.content.setText(reply.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never reached and never reads the null
        // list.
        return mReplies == null ? 0 : mReplies.size();
    }

    /**
     * Finds the three child views once when the row is inflated; binding then only sets their
     * contents.
     */
    public static class ReplyHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView content;

        ReplyHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.item_hanhua_avatar);
            nickname = (TextView) view.findViewById(R.id.item_hanhua_name);
            content = (TextView) view.findViewById(R.id.item_hanhua_content);
        }
    }
}
