package com.almelio.adapter;

// Only used as the type of an unused field in MorePropagandaDetailActivity.
public class RecyclerCommentTwo {
}
