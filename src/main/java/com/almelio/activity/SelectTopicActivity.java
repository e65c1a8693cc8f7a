/*
 * Lets the user pick a topic for a group, either from a server list or by typing one, and hands
 * the chosen name to DataChangeCenter under IssueKey.TOPIC before closing. onCreate wires up the
 * text field and the cancel button, then requests page 1 of up to 20 topics for the "group_id"
 * extra. The reply is drawn as a column of tappable labels, and each label sends its own name and
 * closes the screen. The isOk flag, kept up to date by onTextChanged, decides whether the cancel
 * button only closes the screen or first sends the typed text.
 */
package com.almelio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelio.R;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;
import com.almelio.lib.model.TopicListResult;
import com.almelio.lib.utils.RequestErrorHandler;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;
import com.almelio.ui.BaseSlideClosableActivity;

public class SelectTopicActivity extends BaseSlideClosableActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener {

    /**
     * True while the field holds non-blank text; it also switches the cancel button's label
     * between cancel and confirm.
     */
    private boolean isOk = false;
    private EditText topic;
    private TextView cancel;
    private LinearLayout topicsParent;
    private String mGroupID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic);
        topicsParent = (LinearLayout) findViewById(R.id.topics_parent);
        topic = (EditText) findViewById(R.id.topic);
        topic.setOnEditorActionListener(this);
        topic.addTextChangedListener(this);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        mGroupID = getIntent().getStringExtra("group_id");
        requestTopicsList(1, 20);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty, so typing three spaces leaves the button reading
        // cancel.
        if (s.toString().trim().length() <= 0) {
            isOk = false;
            cancel.setText(R.string.cancel);
        } else {
            isOk = true;
            cancel.setText(R.string.confirm);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // Only a non-blank entry is sent; the screen closes in both cases.
        if (isOk) {
            DataChangeCenter.getInstance().dispatchData(IssueKey.TOPIC, topic.getText().toString().trim());
        }
        finish();
    }

    private void setTopics(final TopicListResult result) {
        // Clears earlier labels, so a repeated load replaces the list instead of adding duplicates
        // to it.
        topicsParent.removeAllViews();
        for (int i = 0; i < result.getDataList().size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setPadding(20, 20, 20, 20);
            // Colours cycle every three labels: indices 0, 3 and 6 get the first colour, 1, 4 and
            // 7 the second, and 2, 5 and 8 the third.
            if (i % 3 == 0) {
                textView.setTextColor(Color.parseColor("#FF9462"));
            } else if (i % 3 == 1) {
                textView.setTextColor(Color.parseColor("#FF7BAD"));
            } else if (i % 3 == 2) {
                textView.setTextColor(Color.parseColor("#34B3C7"));
            }
            textView.setText("#" + result.getDataList().get(i).getName() + "#");
            // Kept as a final copy, so each click listener reads its own label's entry from result
            // and not the loop's last index.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataChangeCenter.getInstance().dispatchData(IssueKey.TOPIC, result.getDataList().get(index).
                            getName());
                    finish();
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 20, 0, 0);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            topicsParent.addView(textView);
        }
    }

    private void requestTopicsList(int currentPage, int pageSize) {
        ApiService.getTopics(currentPage, pageSize, mGroupID).enqueue(new RequestCallback() {
            @Override
            public void onRequestSuccess(BaseResult result) {
                onTopicsLoaded((TopicListResult) result);
            }

            @Override
            public void onRequestFailure(BaseResult result) {
                onTopicsFailed((TopicListResult) result);
            }

            public void onTopicsLoaded(TopicListResult result) {
                // A success callback with a non-zero code leaves the list untouched; only code 0
                // redraws it.
                if (result.getCode() == 0) {
                    setTopics(result);
                }
            }

            public void onTopicsFailed(TopicListResult result) {
                RequestErrorHandler.handleError(SelectTopicActivity.this, result.getCode(), result.getMessage());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the cancel button, this does not check isOk, so a blank field is dispatched as an
        // empty string before the screen closes.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DataChangeCenter.getInstance().dispatchData(IssueKey.TOPIC, topic.getText().toString().trim());
            finish();
        }
        // Returning false leaves the editor's own handling of the action in place.
        return false;
    }
}
