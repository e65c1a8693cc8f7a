/*
 * Shows the user's VIP standing: a horizontal strip of ten level badges and a panel with the
 * selected level's recharge target, share bonus, reward and an action button. Each onResume
 * fetches the avatar and the task list of type mType. With CODE_INIT, the list drives
 * initUserInfo, which derives the level from the first entry's money, passes it to the adapter,
 * fills the panel for level 1 when needed and scrolls the strip. Snapping the strip through
 * MySnapHelper refills the panel for the snapped level. The button either opens RechargeActivity
 * or claims the reward, after which the list is fetched again with CODE_CHANGE.
 */
package com.almelio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.adapter.VipAdaper;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.model.DayAndNewTask;
import com.almelio.lib.model.TaskUserNewResult;
import com.almelio.lib.model.UserInfoResult;
import com.almelio.lib.utils.VipMap;
import com.almelio.lib.utils.RequestErrorHandler;
import com.almelio.lib.utils.ImageLoader;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;
import com.almelio.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelfVipActivity extends AppCompatActivity implements View.OnClickListener, VipAdaper.NormalItemClick {

    /**
     * Flags for getVipResult: CODE_INIT rebuilds the user info from the reply, and CODE_CHANGE
     * only stores the new list.
     */
    public static final int CODE_INIT = 0;
    public static final int CODE_CHANGE = 1;
    /**
     * Invalid value
     */
    private static final int INVALID_VAL = -1;
    private static final int COLOR_DEFAULT = Color.parseColor("#20000000");
    /**
     * 用户头像
     */
    private ImageView mUserIcon;
    /**
     * 返回按钮
     */
    private LinearLayout mVipBack;
    /**
     * vipRecycleView
     */
    private RecyclerView mRecyclerV;
    /**
     * VIP等级
     */
    private TextView mUserVipLevel;
    /**
     * VIP图片
     */
    private ImageView mUserVipIcon;
    /**
     * 差距金额
     */
    private TextView mTvVipMoney;
    /**
     * VIP经验值
     */
    private TextView mTvVipExp;
    /**
     * VIP福利
     */
    private TextView mTvVipBao;
    /**
     * 用户权限名称
     */
    private TextView mTvVipPower;
    /**
     * 充值按钮
     */
    private Button mBtVipRece;
    private Context context;
    /**
     * Task type sent with every getTask request from this screen.
     */
    private int mType = 3;
    /**
     * Access token read once in onCreate and reused by every request on this screen.
     */
    private String mToken;
    /**
     * Task entries from the last successful getTask reply; initUserInfo and findSnapView both read
     * entry i as VIP level i + 1.
     */
    private List<TaskUserNewResult.Data> mDataList = new ArrayList<>();
    /**
     * Id and type of the entry that setVipPager showed last; sendInfoToServer claims the reward
     * for these two values.
     */
    private long mId;
    private long mTmType;
    private int[] imageIds = {R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4, R.drawable.vip5,
            R.drawable.vip6, R.drawable.vip7, R.drawable.vip8, R.drawable.vip9, R.drawable.vip10};
    private int mVipLevel = 0;
    private int mMoney;
    private LinearLayoutManager mLlm;
    private int[] vipLeveles = {R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4,
            R.drawable.vip5, R.drawable.vip6, R.drawable.vip7, R.drawable.vip8, R.drawable.vip9, R.drawable.vip10};
    /**
     * Level derived from money, taken before initUserInfo raises level 0 to 1; setVipPager
     * compares against it to choose its money text.
     */
    int secondLevel;
    private VipAdaper mVipAdapter;
    /**
     * Adapter position the strip is centred on. It starts at 0 because nowUserLevel is still 0
     * when this initializer runs, and item clicks and snapping update it afterwards.
     */
    int positionSecelt;
    /**
     * 获取下一等级的条件 存放在tmName里面,在这里是需要达到的总充值金额
     */
    private int mSumMoney;
    /**
     * Level that is displayed after initUserInfo, where level 0 has already become 1.
     */
    int nowUserLevel;
    private int velocityXFling;
    private int velocityYFling;
    private int mTabCount;
    private int mTabLayoutWidth;
    private int mSumItemWidth;

    {
        positionSecelt = nowUserLevel;
    }

    /**
     * onCreat
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_selfvip);
        // The status bar colour can only be set from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getSupportActionBar().hide();
        // get accessToken
        mToken = PrefsManager.getInstance().getString("access_token_key", null);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUserIcon(mToken);
        // Both requests repeat on every resume, so coming back from RechargeActivity reloads the
        // avatar and the level data.
        getVipResult(mType, mToken, CODE_INIT);
    }

    /**
     * 获取其他对象，绑定点击事件
     */
    private void initView() {
        mUserIcon = (ImageView) findViewById(R.id.slefvip_icon);
        mVipBack = (LinearLayout) findViewById(R.id.vip_back);
        mRecyclerV = (RecyclerView) findViewById(R.id.vip_recycler);
        mUserVipLevel = (TextView) findViewById(R.id.vip_level);
        mUserVipIcon = (ImageView) findViewById(R.id.slefvip_icon);
        mTvVipMoney = (TextView) findViewById(R.id.tv_vip_money);
        mTvVipExp = (TextView) findViewById(R.id.tv_vip_exp);
        mTvVipBao = (TextView) findViewById(R.id.tv_vip_bao);
        mTvVipPower = (TextView) findViewById(R.id.vip_power);
        mBtVipRece = (Button) findViewById(R.id.bt_vip_receive);
        mBtVipRece.setOnClickListener(this);
        mVipBack.setOnClickListener(this);
        // Horizontal list of badges; MySnapHelper centres one badge at a time, and its
        // findSnapView updates the panel.
        mLlm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerV.setLayoutManager(mLlm);
        mVipAdapter = new VipAdaper(vipLeveles, this);
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        mRecyclerV.addItemDecoration(decoration);
        mRecyclerV.setAdapter(mVipAdapter);
        mVipAdapter.setNormalItemClick(SelfVipActivity.this);
        MySnapHelper mySnapHelper = new MySnapHelper();
        mySnapHelper.attachToRecyclerView(mRecyclerV);
    }

    /**
     * 初始化用户信息，加载数据
     */
    private void initUserInfo() {
        // 如果VIP等级为0，则代表为普通用户，VIP等级设置为1，显示VIP一界面
        if (mDataList.size() != 0) {
            // The level comes only from the first entry's money, which VipMap maps to a level.
            mMoney = mDataList.get(0).getMoney();
            mVipLevel = VipMap.getLevel(mMoney);
            secondLevel = mVipLevel;
            // The target of the level's entry (level 0 reads VIP1's), read before the adapter gets
            // it. Entries are indexed by level minus one, so level 3 reads mDataList.get(2).
            // Integer.valueOf throws NumberFormatException if tmName is not numeric.
            mSumMoney = Integer.valueOf(mDataList.get(Math.max(mVipLevel, 1) - 1).getTmName());
        }

        // Level 0 still shows the VIP1 page: the adapter receives 0, the label reads as a normal
        // user, and mVipLevel becomes 1 for the scroll below, while secondLevel keeps 0.
        if (mVipLevel == 0) {
            // 初始话用户信息
            initUserMessage(0);
            mVipLevel = 1;
            mUserVipLevel.setText("普通用户");
        } else {
            // 初始话用户信息
            initUserMessage(mVipLevel);
            mUserVipLevel.setText("VIP" + mVipLevel);
        }
        nowUserLevel = mVipLevel;
        if (mDataList.size() == 0) {
            // No entries: nothing to fill the panel with.
            return;
        }
        // Only levels 0 and 1 fill the panel here, both from the first entry as level 1; for
        // higher levels the panel is filled by the snap that follows the scroll.
        if (secondLevel == 0) {
            setVipPager(mDataList.get(0), 1, true);
        } else if (secondLevel == 1) {
            setVipPager(mDataList.get(0), 1, true);
        }
        // 根据用户的等级滑动到指定的位置
        if (mRecyclerV != null) {
            // The target position is level + 1 in both branches, so level 3 scrolls to 4 and level
            // 10 scrolls to 11; level 0 has already been raised to 1 and scrolls to 2.
            if (mVipLevel == 10) {
                mRecyclerV.smoothScrollToPosition(11);
            } else {
                mRecyclerV.smoothScrollToPosition(mVipLevel + 1);
            }
        }
    }

    /**
     * 重写Vip点击方法，如果点击第一个向后位移一个，如果点击最后一个向前位移一个
     */
    @Override
    public void onItemClicked(View v, int position) {
        // Moves one badge past the tapped one in the direction of travel: with positionSecelt at
        // 3, tapping 5 scrolls to 6 and tapping 2 scrolls to 1.
        if (position > positionSecelt) {
            mRecyclerV.smoothScrollToPosition(position + 1);
            positionSecelt = position;
        } else {
            mRecyclerV.smoothScrollToPosition(position - 1);
            positionSecelt = position;
        }
    }

    private void initUserMessage(int vipLevel) {
        mVipAdapter.setVipLevel(vipLevel, mMoney, mSumMoney);
    }

    /**
     * Snap helper whose findSnapView also records the snapped position and refills the panel for
     * it.
     */
    public class MySnapHelper extends LinearSnapHelper {
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            // Logs the target position, then computes it again for the return value.
            Log.e("position", super.findTargetSnapPosition(layoutManager, velocityX, velocityY) + "");
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // LinearSnapHelper returns the child closest to the centre, or null when there is
            // none; a null result keeps the previous positionSecelt.
            View snapView = super.findSnapView(layoutManager);
            if (snapView != null) {
                Log.e("test", "---findSnapView---" + mLlm.getPosition(snapView));
                positionSecelt = mLlm.getPosition(snapView);
                // Positions above 10 are clamped to 10, which keeps the entry index within the ten
                // levels.
                if (positionSecelt > 10) {
                    positionSecelt = 10;
                }
            }
            if (mDataList.size() != 0) {
                // Position 0 has no entry, so the panel is left unchanged.
                if (positionSecelt != 0) {
                    // Entry positionSecelt - 1 holds level positionSecelt, so snapping to position
                    // 4 shows VIP4 from mDataList.get(3).
                    setVipPager(mDataList.get(positionSecelt - 1), positionSecelt, false);
                }
            }
            return snapView;
        }
    }

    /**
     * vip大小
     *
     * @param data      轮播等级
     * @param vipLevel  滑动的等级
     * @param isFirstly true
     */
    private void setVipPager(TaskUserNewResult.Data data, int vipLevel, boolean isFirstly) {
        mId = data.getId();
        mTmType = data.getTmType();
        // Only the level directly above secondLevel shows the amount still missing, divided by 100
        // with integer division: a target of 50000 with money of 20000 shows ¥300. Every other
        // level shows its full total, so 50000 shows ¥500. Integer.valueOf throws if tmName is not
        // numeric.
        if (vipLevel - secondLevel == 1) {
            mTvVipMoney.setText("距离当前等级需充值¥" + String.valueOf((Integer.valueOf(data.getTmName()) - mMoney) / 100));
        } else {
            mTvVipMoney.setText("累计充值¥" + String.valueOf(Integer.valueOf(data.getTmName()) / 100) + "，到达当前等级");
        }
        // 设置VIP特权
        mTvVipPower.setText("VIP" + vipLevel + "特权");
        // 设置分享加成
        mTvVipExp.setText("+" + vipLevel * 10 + "%");
        // 设置福利套餐
        mTvVipBao.setText(data.getTmReward());
        // 设置充值按钮状态
        if (data.getTmStatus() == 2) {
            mBtVipRece.setClickable(true);
            mBtVipRece.setBackgroundResource(R.drawable.vip_btn_get_nor);
            mBtVipRece.setVisibility(View.VISIBLE);
            mBtVipRece.setText("充值");
        } else if (data.getTmStatus() == 3) {
            mBtVipRece.setClickable(true);
            mBtVipRece.setBackgroundResource(R.drawable.vip_btn_get_nor);
            mBtVipRece.setVisibility(View.VISIBLE);
            mBtVipRece.setText("领取");
        } else if (data.getTmStatus() == 4) {
            mBtVipRece.setClickable(false);
            mBtVipRece.setVisibility(View.VISIBLE);
            mBtVipRece.setText("已领取");
            mBtVipRece.setBackgroundResource(R.drawable.vip_btn_get_dis);
            // Passes the claimed level to the adapter.
            mVipAdapter.setVisiblePosition(vipLevel);
        }
    }

    public void setUserIcon(String accessToken) {
        ApiService.getMyInfo(accessToken).enqueue(new RequestCallback() {
            @Override
            public void onRequestSuccess(BaseResult result) {
                onUserInfoLoaded((UserInfoResult) result);
            }

            @Override
            public void onRequestFailure(BaseResult result) {
                onUserInfoFailed((UserInfoResult) result);
            }

            public void onUserInfoLoaded(UserInfoResult result) {
                // The avatar loads only on code 0, and a failed request changes nothing.
                if (result.getCode() == 0) {
                    ImageLoader.loadImage(mUserIcon, result.getData().getHeadImg());
                }
            }

            public void onUserInfoFailed(UserInfoResult result) {

            }
        });
    }

    /**
     * 进行网络请求当前想要加载的数据
     *
     * @param type       请求VIP权限种类
     * @param accessToken 用户token
     * @param flag       0 时加载完成后初始化用户信息
     */
    private void getVipResult(int type, String accessToken, int flag) {
        ApiService.getTask(type, accessToken).enqueue(new RequestCallback() {
            @Override
            public void onRequestSuccess(BaseResult result) {
                onVipDataLoaded((TaskUserNewResult) result);
            }

            @Override
            public void onRequestFailure(BaseResult result) {
                onVipDataFailed((TaskUserNewResult) result);
            }

            public void onVipDataLoaded(TaskUserNewResult result) {
                // A success callback with a non-zero code goes to the failure handler and keeps
                // the old list.
                if (result.getCode() != 0) {
                    onVipDataFailed(result);
                    return;
                }
                mDataList = result.getDataList();
                // CODE_CHANGE stores the refreshed list without resetting the level, the label or
                // the scroll position.
                if (flag == CODE_INIT) {
                    initUserInfo();
                }
            }

            public void onVipDataFailed(TaskUserNewResult result) {
                RequestErrorHandler.handleError(SelfVipActivity.this, result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_back:
                onBackPressed();
                break;
            case R.id.bt_vip_receive:
                // The action is chosen from the button's current text, which setVipPager and the
                // claim callback set.
                if (mBtVipRece.getText().equals("充值")) {
                    Intent mIntent = new Intent(this, RechargeActivity.class);
                    startActivity(mIntent);
                } else if (mBtVipRece.getText().equals("领取")) {
                    // 发送消息到服务器
                    sendInfoToServer();
                }
                break;
            default:
                break;
        }

    }

    private void sendInfoToServer() {
        // Claims the reward for the mTmType and mId of the entry that was last shown in the panel.
        ApiService.receiveReward(mToken, mTmType, mId).enqueue(new RequestCallback() {
            @Override
            public void onRequestSuccess(BaseResult result) {
                onReceiveSuccess((DayAndNewTask) result);
            }

            @Override
            public void onRequestFailure(BaseResult result) {
                onReceiveFailed((DayAndNewTask) result);
            }

            public void onReceiveSuccess(DayAndNewTask result) {
                ToastUtil.show("领取成功", 2);
                // The button switches to the claimed state right away, then the list is fetched
                // again with CODE_CHANGE, so later snaps read the updated statuses.
                mBtVipRece.setVisibility(View.VISIBLE);
                mBtVipRece.setText("已领取");
                mBtVipRece.setBackgroundResource(R.drawable.vip_btn_get_dis);
                mBtVipRece.setClickable(false);
                getVipResult(mType, mToken, CODE_CHANGE);
            }

            public void onReceiveFailed(DayAndNewTask result) {
                RequestErrorHandler.handleError(SelfVipActivity.this, result.getCode(), result.getMessage());
            }
        });
    }
}
