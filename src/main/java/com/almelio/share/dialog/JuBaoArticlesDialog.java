/*
 * Shows a full-width bottom dialog of actions on one article: report, delete and cancel. At
 * construction it keeps the article and reads the saved access token from preferences. Tapping
 * report or cancel closes the dialog.
 */
package com.almelio.share.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.almelio.R;
import com.almelio.lib.model.ArticlesResult;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.widget.dialog.BaseDialog;

/***
 * 文章显示举报
 *
 */
public class JuBaoArticlesDialog extends BaseDialog implements
		android.view.View.OnClickListener {
	private Context context;
	/**
	 * Read under the key access_token_key, and null when nothing has been saved.
	 */
	private String mToken;
	private ArticlesResult.Data.Article article;
	private int category;
	/** 举报 **/
	private final LinearLayout mJubaoLL;
	/** 删除帖子 **/
	private final LinearLayout mDeleteLL;
	/** 取消 **/
	private final LinearLayout mCancleLL;

	private String url = null;
	private shareJuBaoDialog mShareJuBaoDialog;

	public JuBaoArticlesDialog(Context _context,
			ArticlesResult.Data.Article article) {
		super(_context, R.layout.jubao_popupwindow);
		setDialogAttributes(_context);
		this.article = article;
		mToken = PrefsManager.getPreferences().getString("access_token_key", null);
		context = _context;
		mJubaoLL = (LinearLayout) findViewById(R.id.popup_jubao);
		mDeleteLL = (LinearLayout) findViewById(R.id.popup_delete_artical);
		mCancleLL = (LinearLayout) findViewById(R.id.popup_cancle);
		mJubaoLL.setOnClickListener(this);
		mDeleteLL.setOnClickListener(this);
		mCancleLL.setOnClickListener(this);
	}

	/**
	 * Window width matches the parent, height wraps the content, and gravity pins the window to
	 * the bottom of the screen.
	 */
	private void setDialogAttributes(Context context) {
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(wl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popup_jubao:
			dismiss();
			break;
		case R.id.popup_cancle:
			dismiss();
			break;
		default:
			break;
		}
	}
}
