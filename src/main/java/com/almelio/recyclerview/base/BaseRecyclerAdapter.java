/*
 * The wrapper forwards view type, bind and count calls to the inner adapter. It mirrors the inner
 * adapter's change notifications through a data observer registered in the constructor, so
 * position-based updates reach the RecyclerView unchanged and the positions of the two adapters
 * stay equal.
 */
package com.almelio.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter (count, view types, rows and change notifications come from it) and adds row
 * clicks. A row tap goes first to the inner adapter if it implements {@link OnItemClickListener},
 * then to the listener set here. A row whose view already has a click listener from the inner
 * adapter keeps it.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw type, so any adapter can be wrapped. The unchecked bind call relies on each holder
     * having come from this same adapter's onCreateViewHolder.
     */
    private final RecyclerView.Adapter inner;

    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full data change, so every row rebinds and no move
                // animation runs.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Positions are this wrapper's adapter positions, which match the inner adapter's because the
     * wrapper adds and removes no rows.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
        // Checked only at creation. A click listener the inner adapter sets later while binding
        // replaces this one.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than captured at creation, because a holder is
                    // rebound to other positions.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the row was removed or the layout is pending; the tap is
                    // then ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A single tap may run both listeners, the inner adapter's first, and each
                    // receives this wrapper as the adapter.
                    if (inner instanceof OnItemClickListener) {
                        ((OnItemClickListener) inner).onItemClick(BaseRecyclerAdapter.this, holder, position);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseRecyclerAdapter.this, holder, position);
                    }
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }
}
