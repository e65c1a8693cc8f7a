/*
 * Shows a full-width share sheet at the bottom of the screen for one forum article, with one
 * button per share platform. Each platform button asks the server for a share link base, using the
 * access token read at construction. The callback builds the article URL from that base and passes
 * it, with the article content and cover, to the platform's share helper. The share is tracked and
 * the sheet is dismissed right after the request is enqueued, without waiting for its result. The
 * callbacks therefore rely on the context and article fields, which outlive the dismissed sheet.
 */
package com.almelio.share.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.almelio.R;
import com.almelio.lib.api.ApiService;
import com.almelio.lib.model.QuanZiArticlesResult;
import com.almelio.lib.model.ShareBean;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.ShareTracker;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.lib.widget.dialog.BaseDialog;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.RequestCallback;
import com.almelio.share.weibo.QqShareHelper;
import com.almelio.share.weibo.WechatShareHelper;
import com.almelio.share.weibo.WeiboShare;

/**
 * 论坛分享对话框
 */
public class ShareDialogV2 extends BaseDialog implements View.OnClickListener {

    /**
     * Kept for the request callbacks, which build share helpers after the sheet may already be
     * dismissed.
     */
    private Context context;
    /**
     * Supplies the id, content and cover for every share target; read again inside each callback.
     */
    private QuanZiArticlesResult.Data articles;
    /**
     * Read once at construction; it is null when no token is stored under that key, and it is
     * passed as-is to every link request.
     */
    private String mToken;

    public ShareDialogV2(Context context, QuanZiArticlesResult.Data articles) {
        super(context, R.layout.view_share);
        // Window placement is applied right after super() and before the click listeners are
        // attached.
        setDialogAttributes(context);

        this.context = context;
        this.articles = articles;
        // The getString default makes a missing key give null rather than throw.
        mToken = PrefsManager.getPreferences().getString("access_token_key", null);

        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_pyq).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void setDialogAttributes(Context context) {
        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        // Gravity is written into wl as well, so setAttributes(wl) below cannot undo the earlier
        // setGravity.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        // Every platform case runs the same sequence: enqueue the link request, track the share,
        // then dismiss. The cancel case only dismisses.
        switch (v.getId()) {
            case R.id.share_wechat:
                ApiService.getShareLink(mToken)
                        .enqueue(new RequestCallback() {
                            @Override
                            public void onRequestSuccess(BaseResult result) {
                                // The success result is cast to ShareBean, and its getData() is
                                // used as the base of the article URL.
                                shareArticle((ShareBean) result);
                            }

                            @Override
                            public void onRequestFailure(BaseResult result) {
                                // The failure result goes through the same cast; the toast that
                                // follows ignores it.
                                showShareFailure((ShareBean) result);
                            }

                            void shareArticle(ShareBean result) {
                                // This is the same as the share_pyq case except that the helper's
                                // boolean is false here and true there. For example, base B with
                                // article id 42 gives B/article/42.xhtml, and the cover gets
                                // "@bi3" appended.
                                new WechatShareHelper(context, false)
                                        .share(result.getData() + "/article/" + articles.getId() + ".xhtml", articles.getContent(),
                                                articles.getCover() + "@bi3");
                            }

                            void showShareFailure(ShareBean result) {
                                // A fixed long toast is shown, whatever the server returned.
                                ToastUtil.show("分享接口请求失败", Toast.LENGTH_LONG);
                            }
                        });
                // This runs on the click, outside the callback, so the share is recorded whether
                // or not the link request later succeeds.
                ShareTracker.trackShare(context, articles.getId(), "wx");
                // The sheet is dismissed while the request is still pending; the callback then
                // shares using the context and article fields.
                dismiss();
                break;
            case R.id.share_pyq:
                ApiService.getShareLink(mToken)
                        .enqueue(new RequestCallback() {
                            @Override
                            public void onRequestSuccess(BaseResult result) {
                                shareArticle((ShareBean) result);
                            }

                            @Override
                            public void onRequestFailure(BaseResult result) {
                                showShareFailure((ShareBean) result);
                            }

                            void shareArticle(ShareBean result) {
                                // The true flag is the only difference from the share_wechat case;
                                // the tracking tag below differs too ("wxpyq" vs "wx").
                                new WechatShareHelper(context, true)
                                        .share(result.getData() + "/article/" + articles.getId() + ".xhtml", articles.getContent(),
                                                articles.getCover() + "@bi3");
                            }

                            void showShareFailure(ShareBean result) {
                                ToastUtil.show("分享接口请求失败", Toast.LENGTH_LONG);
                            }
                        });
                ShareTracker.trackShare(context, articles.getId(), "wxpyq");
                dismiss();
                break;
            case R.id.share_qq:
                ApiService.getShareLink(mToken)
                        .enqueue(new RequestCallback() {
                            @Override
                            public void onRequestSuccess(BaseResult result) {
                                shareArticle((ShareBean) result);
                            }

                            @Override
                            public void onRequestFailure(BaseResult result) {
                                showShareFailure((ShareBean) result);
                            }

                            void shareArticle(ShareBean result) {
                                // QqShareHelper takes no mode flag; it gets the same URL, content
                                // and cover triple as the WeChat cases.
                                new QqShareHelper(context)
                                        .share(result.getData() + "/article/" + articles.getId() + ".xhtml", articles.getContent(),
                                                articles.getCover() + "@bi3");
                            }

                            void showShareFailure(ShareBean result) {
                                ToastUtil.show("分享接口请求失败", Toast.LENGTH_LONG);
                            }
                        });
                ShareTracker.trackShare(context, articles.getId(), "qq");
                dismiss();
                break;
            case R.id.share_weibo:
                ApiService.getShareLink(mToken)
                        .enqueue(new RequestCallback() {
                            @Override
                            public void onRequestSuccess(BaseResult result) {
                                shareArticle((ShareBean) result);
                            }

                            @Override
                            public void onRequestFailure(BaseResult result) {
                                showShareFailure((ShareBean) result);
                            }

                            void shareArticle(ShareBean result) {
                                // The WeiboShare object is neither stored nor called afterwards,
                                // so whatever sharing it does happens in its constructor. The
                                // link, content and cover are passed after the fixed 4.
                                new WeiboShare(context, 4,
                                        result.getData() + "/article/" + articles.getId() + ".xhtml", articles.getContent(),
                                        articles.getCover() + "@bi3");
                            }

                            void showShareFailure(ShareBean result) {
                                ToastUtil.show("分享接口请求失败", Toast.LENGTH_LONG);
                            }
                        });
                // As in the other cases, tracking is done with the "weibo" tag before any response
                // arrives.
                ShareTracker.trackShare(context, articles.getId(), "weibo");
                dismiss();
                break;
            // Cancel sends no request and records no share.
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
