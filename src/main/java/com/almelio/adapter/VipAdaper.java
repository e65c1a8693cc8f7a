package com.almelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelio.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Horizontal carousel of the VIP level cards. Position 0 and the last position are empty spacers,
 * so the first and the last card can be snapped to the centre; position n (1 to images.length)
 * shows the card of level n with images[n - 1].
 */
public class VipAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SPACER = 0;
    private static final int TYPE_CARD = 1;

    private final int[] images;

    private final LayoutInflater mLayoutInflater;

    private NormalItemClick normalItemClick;

    /**
     * Level whose card is marked as the current one; 0 marks none.
     */
    private int currentLevel;

    /**
     * Levels whose card shows the claimed mark.
     */
    private final Set<Integer> claimedLevels = new HashSet<>();

    public VipAdaper(int[] images, Context context) {
        this.images = images;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface NormalItemClick {
        void onItemClicked(View v, int position);
    }

    public void setNormalItemClick(NormalItemClick normalItemClick) {
        this.normalItemClick = normalItemClick;
    }

    /**
     * Marks the card of the user's current level. money and sumMoney are not shown on the cards.
     */
    public void setVipLevel(int level, int money, int sumMoney) {
        currentLevel = level;
        notifyDataSetChanged();
    }

    /**
     * Shows the claimed mark on the card of this level.
     */
    public void setVisiblePosition(int level) {
        if (level >= 1 && level <= images.length && claimedLevels.add(level)) {
            notifyItemChanged(level);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? TYPE_SPACER : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position is a third of the list wide, so three show at once: scrolling position
        // n + 1 into view leaves card n in the centre, which is how SelfVipActivity aims.
        int listWidth = parent.getWidth();
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() != null) {
            listWidth = ((RecyclerView) parent).getLayoutManager().getWidth();
        }
        if (viewType == TYPE_SPACER) {
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(listWidth / 3, 0));
            return new SpacerHolder(spacer);
        }
        final CardHolder holder = new CardHolder(mLayoutInflater.inflate(R.layout.item_vip_card, parent, false));
        holder.itemView.getLayoutParams().width = listWidth / 3;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && normalItemClick != null) {
                    normalItemClick.onItemClicked(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CardHolder)) {
            return;
        }
        CardHolder card = (CardHolder) holder;
        card.image.setImageResource(images[position - 1]);
        card.label.setText("VIP" + position);
        card.current.setVisibility(position == currentLevel ? View.VISIBLE : View.GONE);
        card.claimed.setVisibility(claimedLevels.contains(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return images.length + 2;
    }

    public static class SpacerHolder extends RecyclerView.ViewHolder {
        SpacerHolder(View view) {
            super(view);
        }
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final TextView current;
        final TextView claimed;

        CardHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_vip_image);
            label = (TextView) view.findViewById(R.id.item_vip_label);
            current = (TextView) view.findViewById(R.id.item_vip_current);
            claimed = (TextView) view.findViewById(R.id.item_vip_claimed);
        }
    }
}
