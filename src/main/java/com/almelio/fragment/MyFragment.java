/*
 * Shows the signed-in user's profile summary: head image, nickname, ID, VIP badges, level icon,
 * coins, flowers, friends and flower worth, all from one getMyInfo reply. The request runs from
 * onActivityCreated, when the fragment becomes visible, on pull-to-refresh and when
 * DataChangeCenter reports MY_FRAGMENT_UPDATE. A code-0 reply goes through setMyUserInfo, which
 * fills the views and stops the refresh spinner. The reply also leaves mUserId, mHeadImageStr,
 * phone, worth and flower_count in fields, which onClick reads when it opens the matching activity
 * or dialog; before the first reply they hold their starting values.
 */
package com.almelio.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.almelio.R;
import com.almelio.activity.FlowersListActivity;
import com.almelio.activity.FriendsActivity;
import com.almelio.activity.Gameslave;
import com.almelio.activity.GiveAnswerActivity;
import com.almelio.activity.InviteFriendsActivity;
import com.almelio.activity.MyArticlesTwoActivity;
import com.almelio.activity.ProblemFeedbackActivity;
import com.almelio.activity.RechargeActivity;
import com.almelio.activity.SelfVipActivity;
import com.almelio.activity.SettingActivity;
import com.almelio.activity.UserSafeActivity;
import com.almelio.activity.UserZoneActivity;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;
import com.almelio.lib.control.OnDataChangeObserver;
import com.almelio.lib.model.UserInfoResult;
import com.almelio.lib.utils.ActivityUtils;
import com.almelio.lib.utils.ImageLoader;
import com.almelio.lib.utils.LevelUtils;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.RequestErrorHandler;
import com.almelio.lib.utils.UserUtils;
import com.almelio.lib.utils.VipMap;
import com.almelio.lib.widget.dialog.FlowersExchangeCoinsDialog;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;
import com.almelio.ui.StatusBarUtils;
import com.almelio.widget.helper.dialog.FlowerWorthDialog;
import com.hyphenate.easeui.utils.NetWorkUtils;

public class MyFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnDataChangeObserver {

    /**
     * Root view from onCreateView; every lookup in onActivityCreated goes through it.
     */
    private View mMyView;
    private String mHeadImageStr;
    private TextView mNickName;
    private ImageView mHeadImg;
    private ImageView mVipIv;
    private TextView mUserIdTV;//用户的id
    private TextView mFlowerNumber;//自己的花朵
    private TextView mFriendNumber;
    private View v_view;
    private RelativeLayout mUserInfo;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private ScrollView mScrollView;
    private ImageView mLevelIv;
    private TextView mTvLevel;
    private TextView mUserCoin;
    private ImageView mVip_level;
    /**
     * Read in onActivityCreated and null before that, which keeps setUserVisibleHint from sending
     * a request too early.
     */
    private String mToken;
    /**
     * Set from each reply and 0 until the first one; used for the class_id and user_id extras.
     */
    private int mUserId;
    private UserInfoResult dataResults;
    /**
     * Ten badges indexed by VIP level minus one: level 1 picks vip1, level 10 picks vip10.
     */
    private int[] vipLeveles = {R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4, R.drawable.vip5,
            R.drawable.vip6, R.drawable.vip7, R.drawable.vip8, R.drawable.vip9, R.drawable.vip10};
    private UserInfoResult mUserInfoResul;
    private TextView my_body_get_flowers;
    /**
     * Passed to the password-security screen; it stays empty until a reply carries a phone.
     */
    private String phone = "";
    /**
     * Decimal string of the friend worth, never "0", because a zero worth becomes "1"; null before
     * any reply.
     */
    private String worth;
    /**
     * Flower count handed to the exchange dialog; 0 until a reply with a non-zero count arrives.
     */
    private int flower_count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMyView = inflater.inflate(R.layout.fragment_my, null);
        return mMyView;
    }

    /**
     * Must follow onCreateView, because every view is looked up in mMyView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered for this key to receive refresh requests; the second registration below uses
        // MY_FRAGMENT, which onDataChanged ignores.
        DataChangeCenter.getInstance().register(IssueKey.MY_FRAGMENT_UPDATE, this);
        mToken = PrefsManager.getInstance().getString("access_token_key", null);
        mHeadImg = (ImageView) mMyView.findViewById(R.id.user_head);
        mNickName = (TextView) mMyView.findViewById(R.id.nick_name);
        mUserIdTV = (TextView) mMyView.findViewById(R.id.user_id);
        mVipIv = (ImageView) mMyView.findViewById(R.id.vip_iv);
        mUserInfo = (RelativeLayout) mMyView.findViewById(R.id.user_info_myfragment);
        mLevelIv = (ImageView) mMyView.findViewById(R.id.level_myfragment);
        mSwipeToLoadLayout = (SwipeToLoadLayout) mMyView.findViewById(R.id.swipeToLoadLayout_my);
        mScrollView = (ScrollView) mMyView.findViewById(R.id.swipe_target);
        mUserCoin = (TextView) mMyView.findViewById(R.id.coin_tv);
        mTvLevel = (TextView) mMyView.findViewById(R.id.viplevel_tv);
        v_view = mMyView.findViewById(R.id.v_view);
        mVip_level = (ImageView) mMyView.findViewById(R.id.vip_level_myfragment);
        // The status-bar spacer view is hidden on versions older than KITKAT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            v_view.setVisibility(View.GONE);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mUserInfo.setOnClickListener(this);
        mMyView.findViewById(R.id.friend_number_myframent)
                .setOnClickListener(this);    ///朋友列表点击事件
        mMyView.findViewById(R.id.flower_number_myframent)
                .setOnClickListener(this);    ///鲜花列表的点击事件
        mMyView.findViewById(R.id.vip_myfragement).setOnClickListener(this);            ///VIP中心的点击事件
        mMyView.findViewById(R.id.coin_myfragement).setOnClickListener(this);           ///充值中心的点击事件
        mMyView.findViewById(R.id.quanzi_myfragement)
                .setOnClickListener(this);       ///周边（圈子列表）的点击事件
        mMyView.findViewById(R.id.slave_myfragement).setOnClickListener(this);          ///个人奴役
        mMyView.findViewById(R.id.yaoqing_myfragement).setOnClickListener(this);        ///邀请好友
        mMyView.findViewById(R.id.gongxian_myfragement).setOnClickListener(this);       ///供献问答
        mMyView.findViewById(R.id.haoping_myfragement).setOnClickListener(this);        ///求好评
        mMyView.findViewById(R.id.zb_myfragement).setOnClickListener(this);             ///直播
        mMyView.findViewById(R.id.shezhi_myfragement).setOnClickListener(this);         ///设置
        mMyView.findViewById(R.id.set_feek_myfragement).setOnClickListener(this);         ///问题反馈
        mMyView.findViewById(R.id.act_setting_user_safe).setOnClickListener(this); //密码安全--》
        mMyView.findViewById(R.id.my_body_myfragement).setOnClickListener(this); //我的花身价;
        mMyView.findViewById(R.id.my_flower_to_coins_myfragement).setOnClickListener(this);//我的鲜花兑换金币;

        mFriendNumber = (TextView) mMyView.findViewById(R.id.friend_numger);
        mFlowerNumber = (TextView) mMyView.findViewById(R.id.flower_numger);
        my_body_get_flowers = (TextView) mMyView.findViewById(R.id.my_body_get_flowers);
        mHeadImg.setOnClickListener(this);

        mSwipeToLoadLayout.setOnRefreshListener(this);

        DataChangeCenter.getInstance().register(IssueKey.MY_FRAGMENT, this);
        // First load; its result comes back through the callback in requestMyInfo.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onActivityCreated, while mToken is still null, so the empty
        // check skips the request until the token has been read.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(mToken)) {
                initView();
            }
        }
    }

    /**
     * 请求用户的数据
     */
    public void initView() {
        requestMyInfo(mToken);
    }

    @Override
    public void onDataChanged(IssueKey key, Object object) {
        // Any other key, MY_FRAGMENT included, is ignored, and the payload object is not used.
        if (IssueKey.MY_FRAGMENT_UPDATE.equals(key)) {
            requestMyInfo(mToken);
        }
    }

    private void setStateHeight() {
        //计算v_view的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_view.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        layoutParams.height = statusBarHeight;
        v_view.setLayoutParams(layoutParams);
    }

    /**
     * 把用户的数据设置到用户的界面上
     */
    private void setMyUserInfo(UserInfoResult userInfoResult) {
        // String.valueOf of a number is never null or empty, so only the non-zero test decides: a
        // count of 3 is kept and 0 gives 0.
        if (String.valueOf(userInfoResult.getData().getResCount()) != null && userInfoResult.getData().getResCount() != 0 && !String
                .valueOf(
                        userInfoResult.getData().getResCount()).equals("")) {
            flower_count = userInfoResult.getData().getResCount();
        } else {
            flower_count = 0;
        }
        // The same test for worth: 25 becomes "25" and 0 becomes "1", so the worth dialog never
        // gets zero.
        if (String.valueOf(userInfoResult.getData().getFriendWorth()) != null && userInfoResult.getData()
                .getFriendWorth() != 0
                && !String.valueOf(userInfoResult.getData().getFriendWorth()).equals("")) {
            worth = String.valueOf(userInfoResult.getData().getFriendWorth());
        } else {
            worth = "1";
        }
        my_body_get_flowers.setText(worth + "朵鲜花");
        mUserCoin.setText(String.valueOf(userInfoResult.getData().getmCoin()) + "金币");
        // Point total, turned into the name of the level icon further down.
        int level = userInfoResult.getData().getPoint();
        mUserId = userInfoResult.getData().getId();
        mHeadImageStr = userInfoResult.getData().getHeadImg();
        // The head image URL is also kept in mHeadImageStr for the user-info click.
        ImageLoader.loadImage(mHeadImg, mHeadImageStr);
        mUserIdTV.setText("ID:" + userInfoResult.getData().getId());
        // Any VIP level above 0 turns the name red; level 0 gives it its usual colour back.
        if (VipMap.getLevel(userInfoResult.getData().getVip()) > 0) {
            mNickName.setTextColor(getResources().getColor(R.color.redname));
        } else {
            mNickName.setTextColor(getResources().getColor(R.color.text_main));
        }

        mNickName.setText(userInfoResult.getData().getNickName());
        int lev = VipMap.getLevel(userInfoResult.getData().getVip());
        // Level 0 shows the text label; any other level shows vipLeveles[lev - 1], so lev must lie
        // between 1 and 10, e.g. lev 3 picks vip3.
        if (lev == 0) {
            mVipIv.setVisibility(View.GONE);
            mTvLevel.setVisibility(View.VISIBLE);
        } else {
            mVipIv.setVisibility(View.VISIBLE);
            mTvLevel.setVisibility(View.GONE);
            mVipIv.setImageResource(vipLeveles[lev - 1]);
        }

        mFriendNumber.setText(String.valueOf(userInfoResult.getData().getFriends()));
        mFlowerNumber
                .setText(String.valueOf(userInfoResult.getData().getFlower()));
        //判断fragemnet 有没有添加给活动
        if (isAdded()) {
            //获取资源图片的实例
            Resources resources = getResources();
            //获取VIP等级的图标
            int resId = resources.getIdentifier("vip" + VipMap.getLevel(userInfoResult.getData()
                            .getVip())
                    , "drawable", getActivity().getPackageName());
            // getIdentifier returns 0 when no drawable has the name, e.g. level 4 looks up "vip4";
            // a miss hides this second badge.
            if (resId == 0) {
                mVip_level.setVisibility(View.GONE);
            } else {
                mVip_level.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
                mVip_level.setImageBitmap(bitmap);
            }
            Log.e("====是否添加了====", isAdded() + "走了");
            //获取等级图标
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier("level_" + LevelUtils.getLevelName(level), "drawable", getActivity().getPackageName()));
            // The level icon is the drawable named "level_" plus LevelUtils.getLevelName(level),
            // decoded into a bitmap.
            mLevelIv.setImageBitmap(bitmap);

        }
        Log.e("====是否添加了====", isAdded() + "======");
        // Stops the spinner that onRefresh started; this runs even when the isAdded block above is
        // skipped.
        mSwipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen or dialog; the user-info, worth and flower-exchange cases
        // check the network first and show a short toast when offline.
        switch (v.getId()) {
            case R.id.user_info_myfragment: {
                //走个人信息
                if (NetWorkUtils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getContext(), UserZoneActivity.class);
                    // class_id is "my" followed by the user id, e.g. "my1234", or "my0" before any
                    // reply; appending "" turns a null image URL into the text "null".
                    intent.putExtra("class_id", "my" + mUserId);
                    intent.putExtra("imageUrl", mHeadImageStr + "");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.toast_utils, Toast.LENGTH_SHORT)
                            .show();
                }

            }
            break;
            case R.id.user_head: {
                // Tapping the head image opens the same screen with yulan set, without the network
                // check or the image URL.
                Intent intent = new Intent(getContext(), UserZoneActivity.class);
                intent.putExtra("class_id", "my" + mUserId);
                intent.putExtra("yulan", true);
                startActivity(intent);
            }
            break;
            case R.id.flower_number_myframent: {
                Intent intent = new Intent(getActivity(), FlowersListActivity.class);
                // This case takes the id from UserUtils.getUserId instead of mUserId, so it does
                // not depend on a reply having arrived.
                intent.putExtra("user_id", String.valueOf(UserUtils.getUserId()));
                startActivity(intent);
            }
            break;
            case R.id.friend_number_myframent: {
                startActivity(new Intent(getActivity(), FriendsActivity.class));
            }
            break;
            case R.id.coin_myfragement: {
                startActivity(new Intent(getContext(), RechargeActivity.class));
            }
            break;
            case R.id.vip_myfragement: {
                startActivity(new Intent(getContext(), SelfVipActivity.class));
            }
            break;
            case R.id.slave_myfragement: {
                Intent intent = new Intent(getActivity(), Gameslave.class);
                intent.putExtra("user_id", String.valueOf(mUserId));
                startActivity(intent);
            }
            break;
            case R.id.quanzi_myfragement: {
                Intent intent = new Intent(getActivity(), MyArticlesTwoActivity.class);
                intent.putExtra("class_id", String.valueOf(mUserId));
                startActivity(intent);
            }
            break;
            case R.id.yaoqing_myfragement: {
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            }
            break;
            case R.id.shezhi_myfragement: {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
            break;
            case R.id.act_setting_user_safe: {
                Bundle bundle = new Bundle();
                // phone is "" until a reply has supplied one.
                bundle.putString("phone", phone);
                ActivityUtils.startActivity(getActivity(), UserSafeActivity.class, bundle);
            }
            break;
            case R.id.gongxian_myfragement: {
                startActivity(new Intent(getActivity(), GiveAnswerActivity.class));
            }
            break;
            case R.id.set_feek_myfragement:
                startActivity(new Intent(getContext(), ProblemFeedbackActivity.class));
                break;
            case R.id.my_body_myfragement: {
                if (NetWorkUtils.isNetworkConnected(getActivity())) {
                    // worth holds a decimal integer string once setMyUserInfo has run; before
                    // that there is no worth to show.
                    if (worth != null) {
                        new FlowerWorthDialog(getContext(), Integer.valueOf(worth));
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.toast_utils, Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
            case R.id.my_flower_to_coins_myfragement: {
                if (NetWorkUtils.isNetworkConnected(getActivity())) {
                    // flower_count is 0 before the first reply and when the reply's count is 0.
                    new FlowersExchangeCoinsDialog(getContext(), flower_count);
                } else {
                    Toast.makeText(getActivity(), R.string.toast_utils, Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        }
    }

    //用于加载我自己的新的数据
    private void requestMyInfo(String token) {
        // Shared by every refresh path; mToken is sent as it is, even when null.
        ApiService.getMyInfo(token)
                .enqueue(new RequestCallback() {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        handleUserInfoSuccess((UserInfoResult) result);
                    }

                    @Override
                    public void onRequestFailure(BaseResult result) {
                        showUserInfoError((UserInfoResult) result);
                    }

                    public void handleUserInfoSuccess(UserInfoResult response) {
                        // Only code 0 updates anything. On other codes the previous data and
                        // labels stay, and the spinner started by onRefresh stops.
                        if (response.getCode() == 0) {
                            dataResults = response;
                            //判断是否还在引用activity
                            if (isAdded()) {
                                setMyUserInfo(dataResults);
                            }
                            // A null phone becomes ""; any other value, an empty one included, is
                            // kept.
                            if (response.getData().getPhone() == null && TextUtils
                                    .isEmpty(response.getData().getPhone())) {
                                phone = "";
                            } else {
                                phone = response.getData().getPhone();
                            }
                        } else {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    public void showUserInfoError(UserInfoResult result) {
                        // Stops the spinner here too, then hands the code and message to
                        // RequestErrorHandler.
                        mSwipeToLoadLayout.setRefreshing(false);
                        RequestErrorHandler
                                .handleError(getActivity(), result.getCode(), result.getMessage());
                    }
                });
    }

    /**
     * Registered again in onActivityCreated when the view is made anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DataChangeCenter.getInstance().unregister(this);
    }

    /**
     * The spinner stops in setMyUserInfo for code 0 while the fragment is added, in the else
     * branch for other codes, or in showUserInfoError.
     */
    @Override
    public void onRefresh() {
        //刷新数据
        requestMyInfo(mToken);
    }

}
