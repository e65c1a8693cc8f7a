/*
 * Shows one shout passed in through Intent extras (poster name, text, picture, shout id, poster
 * id) and, below it, its replies loaded page by page from ApiService.getShoutComments. onCreate
 * reads the extras, then initView puts them on screen and wires pull-to-refresh, load-more, the
 * avatar tap and the send button; onResume then fetches the current page. Every load shares the
 * page field and datalistAll: each non-empty response rebuilds the whole list from the earlier
 * pages plus the new one. Posting a reply through commentShout resets to page one and reloads.
 */
package com.almelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.almelio.R;
import com.almelio.adapter.HanhuaDetailAdapter;
import com.almelio.adapter.RecyclerCommentTwo;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.model.ReplyDetailBean;
import com.almelio.lib.model.ShoutBean;
import com.almelio.lib.utils.ActivityUtils;
import com.almelio.lib.utils.ImageLoader;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.RequestErrorHandler;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;
import com.almelio.ui.BaseSlideClosableActivityV2;
import com.almelio.widget.custmview.UserTagRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MorePropagandaDetailActivity extends BaseSlideClosableActivityV2 implements View.OnClickListener{


    String name;
    String content;
    String pic;
    String sid;
    String userid;
    private EditText commentEdit;
    private TextView sendComment;
    private RecyclerCommentTwo newAdapter;
    String mToken;
    private UserTagRecyclerView recyclerView;

    //列表布局
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page number. Refresh and a posted reply set it to 1 and load-more raises it. An
     * empty or failed load lowers it again, but never below 1.
     */
    int page = 1;
    int size = 20;

    private TextView hanhua_name;
    private TextView hanhua_name2;
    private TextView hanhua_content;
    private TextView pinglunTV;



    private  ImageView  hanhua_image;
    private   ImageView hanhua_rel;

    List<ShoutBean.ShoutItem> datalist;

    /**
     * Replies shown so far across all loaded pages; each non-empty response replaces it with the
     * merged list.
     */
    List<ShoutBean.ShoutItem> datalistAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActionTitle.setText("更多喊话");
        mActionSettingTxt.setText("我要喊话");
        mActionSettingTxt.setTextColor(getResources().getColor(R.color.woyaohanhua));
        setContentView(R.layout.activity_propaganda_detail);


        // The extras are read before initView because initView puts them on screen.
        name=getIntent().getStringExtra("name");
        content=getIntent().getStringExtra("content");
        pic=getIntent().getStringExtra("pic");
        sid=getIntent().getStringExtra("sid");
        userid=getIntent().getStringExtra("userid");

        initView();
    }


    private void initView() {
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        sendComment = (TextView) findViewById(R.id.send_comment);
        hanhua_rel = (ImageView) findViewById(R.id.hanhua_rel);
        hanhua_image = (ImageView) findViewById(R.id.hanhua_image);
        hanhua_name = (TextView)findViewById(R.id.hanhua_name);
        hanhua_name2 = (TextView)findViewById(R.id.hanhua_name2);
        hanhua_content = (TextView)findViewById(R.id.hanhua_content);
        pinglunTV = (TextView)findViewById(R.id.pinglunTV);

        sendComment.setOnClickListener(this);


        hanhua_name.setText(name);
        hanhua_name2.setText("---"+name);
        hanhua_content.setText(content);

        ImageLoader.loadImage(hanhua_image, pic);
        ImageLoader.loadRoundImage(hanhua_rel,pic);


        // Tapping the avatar opens the poster's zone with userid passed as "class_id", then closes
        // this screen.
        hanhua_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MorePropagandaDetailActivity.this, UserZoneActivity.class);
                intent.putExtra("class_id", userid);
                startActivity(intent);
                finish();
            }
        });

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Do refresh

                page = 1;
                getmoreList();
            }

        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Do load more
                page++;
                getmoreList();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });


        // The token is read here, before onResume sends the first request; it is null if none is
        // stored.
        mToken = PrefsManager.getInstance().getString("access_token_key", null);
        mActionSettingTxt.setOnClickListener(this);

        recyclerView = (UserTagRecyclerView) findViewById(R.id.swipe_target1);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and reloads the current page; the merge in
        // onReplyLoaded keeps the earlier pages from datalistAll.
        getmoreList();
    }

    /**
     * Requests page number page, holding size replies, for shout sid. The callbacks read page when
     * the response arrives, not when the request was sent.
     */
    public void getmoreList() {
        ApiService.getShoutComments( mToken, sid, page, size).enqueue(new RequestCallback() {

            @Override
            public void onRequestSuccess(BaseResult data) {
                onReplyLoaded((ReplyDetailBean) data);

            }

            public void onReplyLoaded(ReplyDetailBean result) {
                if (result.getData() != null) {
                    if(result.getData().size()>0)
                    {
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                        // Each non-empty response gets a new adapter: the replies of the pages
                        // before this one, then this page's.
                        result.getData().addAll(0, datalistAll.subList(0, Math.min(datalistAll.size(), (page - 1) * size)));
                        // Example of the prefix taken above: with page 3, size 20 and 40 replies
                        // held, subList(0, 40) keeps pages 1 and 2, and page 3's items follow
                        // them. After a refresh page is 1, so the prefix is empty and the list
                        // starts over with the first page alone.
                        datalistAll = result.getData();
                        recyclerView.setAdapter(new HanhuaDetailAdapter(MorePropagandaDetailActivity.this, result));
                        // pinglunTV shows the response's getTotalPage() value.
                        pinglunTV.setText(""+result.getTotalPage());
                    }
                    else
                    {
                        // No more data: step back to the last loaded page
                        if (page > 1) {
                            // Example: load-more asks for page 4 and gets nothing, so page drops
                            // back to 3 and the next load-more asks for page 4 again.
                            page--;
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }

            }

            @Override
            public void onRequestFailure(BaseResult data) {
                onReplyFailed((ReplyDetailBean) data);
            }

            public void onReplyFailed(ReplyDetailBean data) {
                // Step back from load-more's page, so the next load asks for it again.
                if (page > 1) {
                    page--;
                }
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                // Shows the server's code and message through the shared error handler after the
                // indicators are stopped.
                RequestErrorHandler.handleError(MorePropagandaDetailActivity.this, data.getCode(), data.getMessage());
            }
        });
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_setting_txt:
                // The title-bar "我要喊话" action opens PropagandaActivity without extras.
                ActivityUtils.startActivity(MorePropagandaDetailActivity.this, PropagandaActivity.class, null);
                break;
            case R.id.send_comment:
                String msg = commentEdit.getText().toString();
                // Only the exact empty string is refused; text made only of spaces is still sent.
                if (msg.equals("")) {
                    ToastUtil.show("评论内容不能为空", Toast.LENGTH_LONG);
                    return;
                }

                sendreply(msg);

                break;
        }
    }

    public void sendreply( String msg) {
        // Integer.valueOf throws NumberFormatException if sid is not a decimal integer.
        ApiService.commentShout(mToken,Integer.valueOf(sid),msg) .enqueue(new RequestCallback<BaseResult>() {
            @Override
            public void onRequestSuccess(BaseResult data) {
                // A success callback with a nonzero code is routed to the failure branch, so both
                // cases end in the same error handler.
                if (data.getCode() != 0) {
                    onRequestFailure(data);
                    return;
                }
                // Going back to page 1 makes the reload replace the whole list so the new reply
                // shows. The edit box is cleared only when posting succeeds, so a failed reply
                // keeps its text.
                page=1;
                getmoreList();
                commentEdit.setText("");
            }

            @Override
            public void onRequestFailure(BaseResult data) {
                RequestErrorHandler.handleError(MorePropagandaDetailActivity.this, data.getCode(), data.getMessage());
            }

        });
    }
}
