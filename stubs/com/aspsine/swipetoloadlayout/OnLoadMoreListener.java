// Stand-in for the SwipeToLoadLayout library, which no registry serves: the listener told when
// loading more starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
