/*
 * Shows a share dialog over a rounded-corner background and routes each button tap. The
 * constructor inflates the layout, points all four buttons at this class's click handler, and
 * creates the AlertDialog, but nothing appears until show() is called. Tapping Weibo closes the
 * dialog and starts a WeiboShare with the stored image, in client mode when the Weibo package is
 * found and web-authorization mode otherwise. QQ and WeChat taps leave the dialog open and hand
 * the tapped view to the listeners registered through the setters, while dismiss() lets the caller
 * close it.
 */
package com.almelio.share.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almelio.R;
import com.almelio.share.weibo.WeiboShare;

/**
 * 游戏界面分享
 */
public class GameHeroShare implements View.OnClickListener {
    private AlertDialog dialog;
    /**
     * Image sent to Weibo when the Weibo button is tapped; it is not drawn in the dialog.
     */
    private Bitmap shareBitmap;
    private Bitmap backgroundBitmap;
    private Context context;
    private LinearLayout dialogView;
    private LinearLayout backgroundLayout;
    private ImageView dismissButton; //关闭按钮
    private ImageView weiboButton; //微博分享
    private ImageView weixinButton; //微信分享
    private ImageView qqButton; //QQ空间
    private sharFriendsOnClick wechatListener; //微信监听
    private sharFriendsQQOnClick qqListener; //QQ监听

    public GameHeroShare(Context context, Bitmap shareBitmap, Bitmap backgroundBitmap) {
        this.context = context;
        this.shareBitmap = shareBitmap;
        this.backgroundBitmap = backgroundBitmap;
        dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_gamehero_share, null);
        backgroundLayout = (LinearLayout) dialogView.findViewById(R.id.ll_dialog_gamegero_bg);
        dismissButton = (ImageView) dialogView.findViewById(R.id.dialog_gamehero_share_dismiss);
        weiboButton = (ImageView) dialogView.findViewById(R.id.dialog_game_hero_share_wei_bo);
        qqButton = (ImageView) dialogView.findViewById(R.id.dialog_game_hero_share_qq);
        weixinButton = (ImageView) dialogView.findViewById(R.id.dialog_game_hero_share_wei_xin);
        dismissButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        // A 20-pixel corner radius is cut into the background bitmap once at construction, so the
        // dialog body gets rounded corners.
        backgroundLayout.setBackgroundDrawable(new BitmapDrawable(roundCorners(this.backgroundBitmap, 20)));
        dialog = new AlertDialog.Builder(context).create();
    }

    public interface sharFriendsOnClick {
        public void onClick(View view);
    }

    public interface sharFriendsQQOnClick {
        public void onClick(View view);
    }

    /**
     * 显示弹出框
     */
    public void show() {
        // show() runs before the window's content view is set because showing creates the
        // AlertDialog and installs its own layout; setting dialogView afterwards replaces that
        // layout.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        // Back and outside taps are ignored, so the dialog closes only through the dismiss button,
        // the Weibo button or dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    /**
     * Paints an opaque rounded rectangle the size of the source, then draws the source with SRC_IN
     * so only pixels inside that shape survive. Corners outside the radius stay transparent, which
     * the ARGB_8888 result keeps. With a 400x300 source and a radius of 20, each corner loses a
     * 20-pixel arc. Only the paint colour's alpha matters, because SRC_IN takes its colour from
     * the source.
     */
    public static Bitmap roundCorners(Bitmap source, int pixels) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setColor(0xFF424242);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return result;
    }

    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_gamehero_share_dismiss) {
            dialog.dismiss();
        } else if (id == R.id.dialog_game_hero_share_wei_bo) {
            dialog.dismiss();
            // The two modes follow WeiboShare's own convention: 1 sends through the Weibo client
            // and 2 goes through web authorization.
            if (isAppInstalled(context, "com.sina.weibo")) {
                new WeiboShare(context, 1, shareBitmap);
            } else {
                new WeiboShare(context, 2, shareBitmap);
            }
        } else if (id == R.id.dialog_game_hero_share_qq) {
            //qq空间

            qqListener.onClick(v);

        } else if (id == R.id.dialog_game_hero_share_wei_xin) {
            wechatListener.onClick(v);
        }
    }


    public void setWechatListener(sharFriendsOnClick listener) {
        wechatListener = listener;
    }

    public void setQqListener(sharFriendsQQOnClick listener) {
        qqListener = listener;
    }


    /**
     * A null or empty name returns false without querying. Otherwise getApplicationInfo either
     * succeeds, giving true, or throws NameNotFoundException, giving false. The flag also matches
     * packages whose data was kept after uninstall.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        boolean installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
