// Stand-in for the SwipeToLoadLayout library, which no registry serves: a FrameLayout that holds
// its content child (swipe_target) and keeps the refreshing / loading-more state. Switching a state
// on calls the matching listener, as a pull by the user does; switching it off only clears it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Starting a refresh that is not already running calls the refresh listener; false clears the
     * state.
     */
    public void setRefreshing(boolean refreshing) {
        boolean starting = refreshing && !mRefreshing;
        mRefreshing = refreshing;
        if (starting && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * Starting a load that is not already running calls the load-more listener; false clears the
     * state.
     */
    public void setLoadingMore(boolean loadingMore) {
        boolean starting = loadingMore && !mLoadingMore;
        mLoadingMore = loadingMore;
        if (starting && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
