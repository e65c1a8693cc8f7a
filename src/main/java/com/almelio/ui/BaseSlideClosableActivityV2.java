package com.almelio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelio.R;

/**
 * A slide-closable screen with a title bar: a back button, the title and a text action on the
 * right, in place of the theme's action bar. The bar exists once onCreate has run; setContentView
 * fills the area below it.
 */
public class BaseSlideClosableActivityV2 extends BaseSlideClosableActivity {

    protected TextView mActionTitle;
    protected TextView mActionSettingTxt;
    private ViewGroup mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        super.setContentView(R.layout.activity_base_v2);
        mActionTitle = (TextView) findViewById(R.id.action_title);
        mActionSettingTxt = (TextView) findViewById(R.id.action_setting_txt);
        mContent = (ViewGroup) findViewById(R.id.action_content);
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        mContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContent);
    }
}
