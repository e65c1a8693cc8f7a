/*
 * A RecyclerView subclass that only forwards the three standard view constructors, so it can be
 * created in code or inflated from XML with or without a default style.
 */
package com.almelio.widget.custmview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class UserTagRecyclerView extends RecyclerView {

    public UserTagRecyclerView(Context context) {
        super(context);
    }

    public UserTagRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTagRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
