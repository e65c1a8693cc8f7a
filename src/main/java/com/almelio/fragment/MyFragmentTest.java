/*
 * Shows a fixed vertical list of 26 generated strings through MyRecyAdapter, with nothing loaded
 * from outside; each new view refills the list before the adapter gets it.
 */
package com.almelio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almelio.R;
import com.almelio.adapter.MyRecyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentTest extends Fragment {


    private RecyclerView recyclerView;
    private List<String> lists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = View.inflate(getContext(), R.layout.fragment_branch_view, null);
        // The data must be filled before initView hands lists to the adapter. lists is a field, so
        // initData empties it first: a recreated view shows the same 26 entries.
        initData();
        initView(mView);
        return mView;
    }

    private void initData() {
        lists.clear();

        // i runs from 0 to 25, so there are 26 entries and the last one carries 25.
        for (int i = 0; i < 26; i++) {
            lists.add("这是第..." + i + "...个数据");
        }
    }

    private void initView(View mView) {
        recyclerView = (RecyclerView) mView.findViewById(R.id.recylcerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the field itself, so it shows lists exactly as initData left it.
        recyclerView.setAdapter(new MyRecyAdapter(getContext(),lists));
    }
}
