/*
 * Shows a full-width dialog at the bottom of the screen with kick and cancel rows for one user
 * slot in a waiting room. The position given at construction is passed unchanged to the registered
 * KickUerInterface when kick is tapped, and the dialog then closes. Cancel only closes it.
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
import com.almelio.lib.widget.dialog.BaseDialog;

/**
 * 各个房间准备等待界面踢出用户
 * 
 *
 */
public class GameReadyKickUser extends BaseDialog implements android.view.View.OnClickListener {
	private Context context;
	/** 踢出人 **/
	private final LinearLayout mKickLL;
	/** 取消 **/
	private final LinearLayout mCancleLL;
	/**
	 * Slot index supplied by the caller, reported back as-is through onKickUser.
	 */
	private int position; //用户的位置
	
	public GameReadyKickUser(Context _context,int _position) {
		super(_context, R.layout.gameready_kick_user);
		setDialogAttributes(_context);
		context = _context;
		position = _position;
		
		mKickLL = (LinearLayout) findViewById(R.id.popup_kick_people);
		mCancleLL = (LinearLayout) findViewById(R.id.popup_cancle);
		mKickLL.setOnClickListener(this);
		mCancleLL.setOnClickListener(this);
	}

	/**
	 * Makes the window match the parent's width, wrap its content height and sit on the bottom
	 * edge, so it opens as a bottom sheet.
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
		case R.id.popup_kick_people:
			// Without a registered callback, a kick tap still closes the dialog but reports
			// nothing.
			if(mKickUerInterface != null){
				 mKickUerInterface.onKickUser(position);
			}
			GameReadyKickUser.this.dismiss();

			break;
		case R.id.popup_cancle:
			GameReadyKickUser.this.dismiss();
			break;
		default:
			break;
		}
	}
	
    public KickUerInterface  mKickUerInterface;
    
	public void setKickUerInterface(KickUerInterface mKickUerInterface) {
		this.mKickUerInterface = mKickUerInterface;
	}

	public interface KickUerInterface{
    	public void  onKickUser(int position);
    }

}
