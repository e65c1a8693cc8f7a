/*
 * Lets the user choose between quick joining and password joining for a room, and returns that
 * choice to the caller. The starting mode comes from the "isPub" extra, which means public when it
 * is absent. Both icons flip the same mIsPub flag, and setToggle redraws the icons and shows the
 * password row only in password mode. Leaving the screen always reports the mode with result code
 * 100, and in password mode it adds a password.
 */
package com.almelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.almelio.R;
import com.almelio.lib.utils.ActivityHelper;

public class RoomSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mQuick_iv;
    private ImageView mPwd_iv;
    /**
     * True for quick join and false for password join; setToggle and onBackPressed both read it.
     */
    private Boolean mIsPub;
    private RelativeLayout mSetting_rl;
    private EditText mSetting_et;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        setContentView(R.layout.activity_room_setting);
        getSupportActionBar().hide();
        // Read before setToggle runs, so the first draw matches the mode the caller passed.
        mIsPub = getIntent().getBooleanExtra("isPub", true);
        // Must run before setToggle, because setToggle uses the views that are looked up here.
        initView();
        setToggle();
    }

    /**
     * 设置背景，显示输入框
     */
    private void setToggle() {
        if (mIsPub) {
            mQuick_iv.setImageResource(R.drawable.room_setting_on);
            mPwd_iv.setImageResource(R.drawable.room_setting_off);
            mSetting_rl.setVisibility(View.GONE);
        } else {
            mQuick_iv.setImageResource(R.drawable.room_setting_off);
            mPwd_iv.setImageResource(R.drawable.room_setting_on);
            mSetting_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件
     */
    private void initView() {
        ImageView setting_back = (ImageView) findViewById(R.id.setting_back);
        mQuick_iv = (ImageView) findViewById(R.id.setting_quick_iv);
        mPwd_iv = (ImageView) findViewById(R.id.setting_pwd_iv);
        mSetting_rl = (RelativeLayout) findViewById(R.id.setting_Rl);
        mSetting_et = (EditText) findViewById(R.id.setting_et);

        setting_back.setOnClickListener(this);
        mQuick_iv.setOnClickListener(this);
        mPwd_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                onBackPressed();
                break;
            // Both icons call the same toggle, so tapping either one flips the mode instead of
            // selecting it; tapping the quick icon while already in quick mode switches to
            // password mode.
            case R.id.setting_quick_iv:
                settingPWD();
                break;
            case R.id.setting_pwd_iv:
                settingPWD();
                break;
        }
    }

    /**
     * 快速加入\密码加入切换
     */
    private void settingPWD() {
        mIsPub = !mIsPub;
        setToggle();
    }

    /**
     * 返回值实现
     */
    @Override
    public void onBackPressed() {
        // Handles both the back icon and the system back key, so every exit from this screen
        // carries a result.
        mIntent = new Intent();
        if (mIsPub) {
            mIntent.putExtra("isPub", true);
            setResult(100, mIntent);
        } else {
            String et = mSetting_et.getText().toString().trim();
            // A blank or whitespace-only entry falls back to a fixed default password, so password
            // mode never returns an empty one.
            if (TextUtils.isEmpty(et)) {
                et = "aabbccdd";
            }
            mIntent.putExtra("isPub", false);
            mIntent.putExtra("pwd", et);
            setResult(100, mIntent);
        }
        finish();
    }
}
