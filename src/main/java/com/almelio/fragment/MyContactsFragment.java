/*
 * Shows a list of contacts fetched from the server for the signed-in user's friend ids, in a
 * BaseRecyclerAdapter that wraps a RecyclerInvitationContact built with the room id.
 * onActivityCreated reads the stored access token, starts the request through loadConversationList
 * and then sets up the list. A reply with code 0 is stored in result, cached under "friends_list",
 * pushed into the adapter, and its item ids are appended to mAlluse. Callers read the outcome
 * afterwards through getContentMap, which asks the adapter, and getids, which returns the stored
 * reply's items.
 */
package com.almelio.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.R;
import com.almelio.adapter.RecyclerInvitationContact;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.model.ContactsVo;
import com.almelio.lib.utils.CacheManager;
import com.almelio.lib.utils.IMLoginInfoUtils;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.RequestErrorHandler;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.recyclerview.base.BaseRecyclerAdapter;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fields below are set only by the five-argument constructor, which also keeps roomid in the
 * arguments; lint's check against non-default fragment constructors is suppressed here.
 */
@SuppressLint("ValidFragment")
public class MyContactsFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Root view inflated in onCreateView; onActivityCreated finds the list inside it, so
     * onCreateView must have run first.
     */
    private View toolsView;
    /**
     * Latest reply with code 0; it stays null until one arrives, which is what getids checks.
     */
    private ContactsVo result;
    private List<Long> invitationId;
    private ConcurrentHashMap<Long, Long> invitationedmap;
    /**
     * Ids of the items from each code-0 reply, appended in order; nothing here clears the list
     * between replies.
     */
    private List<Long> mAlluse;
    private String mToken;
    private RecyclerView recyclerView;
    private RecyclerInvitationContact adapter;
    private BaseRecyclerAdapter mAdapter;
    private List<Integer> mInts;
    List<String> list = new ArrayList<>();
    int type;
    long roomid;
    Boolean flag;
    Activity context;
    TextView textView;

    @SuppressLint("ValidFragment")
    public MyContactsFragment() {

    }

    @SuppressLint("ValidFragment")
    public MyContactsFragment(Activity context, TextView textView, int type, long roomid, Boolean flag) {
        this.type = type;
        this.roomid = roomid;
        // Kept in the arguments too: the system recreates the fragment with the empty constructor.
        Bundle args = new Bundle();
        args.putLong("roomid", roomid);
        setArguments(args);
        this.flag = flag;
        this.context = context;
        this.textView = textView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toolsView = inflater.inflate(R.layout.layout_contact, null);
        return toolsView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        invitationId = new ArrayList<>();
        invitationedmap = new ConcurrentHashMap<>();
        mAlluse = new ArrayList<>();
        mInts = new ArrayList<>();
        // Null when no token is stored; it is passed to the request as it is.
        mToken = PrefsManager.getInstance().getString("access_token_key", null);
        recyclerView = (RecyclerView) toolsView.findViewById(R.id.invitationcontact_recycler);
        loadConversationList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A value from the arguments replaces the one set by the constructor, so a recreated
        // fragment still gets its room id.
        if (getArguments() != null) {
            roomid = getArguments().getLong("roomid");
        }
        // The adapter is built only after the arguments have been read, so it receives the final
        // roomid.
        adapter = new RecyclerInvitationContact(getActivity(), roomid);
        mAdapter = new BaseRecyclerAdapter(adapter);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void requestMyFriends(String token, String fids) {
        ApiService.getRecentlyContacts(token, fids)
                .enqueue(new RequestCallback() {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        // Success and failure replies are both cast to ContactsVo, so the call
                        // must return that type either way.
                        handleContactsSuccess((ContactsVo) result);
                    }

                    @Override
                    public void onRequestFailure(BaseResult result) {
                        showContactsError((ContactsVo) result);
                    }

                    public void handleContactsSuccess(ContactsVo response) {
                        // Only code 0 changes anything; other codes leave result, the cache and
                        // the list as they were, with no message.
                        if (response.getCode() == 0) {
                            result = response;
                            CacheManager.getInstance().put("friends_list", result);
                            adapter.setData(result);
                            mAdapter.notifyDataSetChanged();
                            // For example, a reply whose items have ids 7 and 12 appends 7 and
                            // then 12 to mAlluse.
                            for (int i = 0; i < result.getData().size(); i++) {
                                mAlluse.add(result.getData().get(i).getId());
                            }

                        }
                    }

                    public void showContactsError(ContactsVo result) {
                        RequestErrorHandler.handleError(getActivity(), result.getCode(), result.getMessage());
                    }
                });

    }

    /**
     * Clicks are routed here by onActivityCreated but have no effect.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void loadConversationList() {
        // The cast needs getFriendIds to return an ArrayList, otherwise a ClassCastException is
        // thrown here.
        ArrayList<Long> friendIds = (ArrayList<Long>) IMLoginInfoUtils.getFriendIds();
        if (friendIds.size() > 0) {
            // The ids are sent as the list's toString form, so ids 5 and 9 go out as "[5, 9]".
            requestMyFriends(mToken, friendIds + "");
        } else {
            // With no friend ids no request is made and only a long toast is shown, so the list
            // stays empty.
            ToastUtil.show("暂无最新联系人", Toast.LENGTH_LONG);
        }
    }

    public HashMap<String, Long> getContentMap() {

        // Null until onActivityCreated has built the adapter.
        if (adapter != null)
            return adapter.getContentMap();

        return null;
    }

    public List<ContactsVo.ContactsItem> getids() {

        // Null until a code-0 reply arrives; after that, the item list of the latest such reply.
        if (result != null)
            return result.getData();

        return null;
    }
}
