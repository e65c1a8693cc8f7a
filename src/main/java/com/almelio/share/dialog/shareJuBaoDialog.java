/*
 * Shows a bottom sheet for a forum item that offers either a delete row or a report row, chosen by
 * flag. Reporting a user (category 5) sends a tipoff request at once. Reporting an article
 * (category 6) opens a second dialog with four reasons; its clicks come back to the same onClick,
 * and submitting sends the chosen reason. Deleting (category 3 for an article, 4 for a comment)
 * builds a URL from the QuanZi data; when the server returns code 0, the registered
 * OndeleteListener is told which category was deleted. Each constructor fills only one of article
 * and articles, so the chosen path must match the constructor that was used.
 */
package com.almelio.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.R;
import com.almelio.lib.config.AppConfig;
import com.almelio.lib.dialog.MyDialog;
import com.almelio.lib.model.ArticlesResult;
import com.almelio.lib.model.QuanZiArticlesResult;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.lib.widget.dialog.BaseDialog;
import com.hyphenate.easeui.utils.UserInfoUrlUtil;
import com.lzy.okhttputils.a_2;
import com.lzy.okhttputils.a.b;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class shareJuBaoDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The three rows of the main sheet; both constructors look them up right after super()
     * inflates the layout.
     */
    private final LinearLayout mJubaoLL;
    private final LinearLayout mDeleteLL;
    private final LinearLayout mCancleLL;
    private Context context;
    /**
     * Set only by the first constructor; only commitJubaoContentTwo reads it, when flag is 120.
     */
    private ArticlesResult.Data.Article article;
    /**
     * Set only by the second constructor; it is read by deletion and by commitJubaoContent.
     */
    private QuanZiArticlesResult.Data articles;
    /**
     * 119 shows the delete row; 120 also makes the reason dialog's submit report article instead
     * of articles.
     */
    private int flag;//标记位，区分弹出窗口的显示方式
    private int category;//区分论坛文章 – 论坛评论
    /**
     * This is compared against flag in setVisibleView.
     */
    private int DELETE_ARTICAL = 119;
    private int JUBAO_ARTICAL = 110;
    private TextView mJubaoConfirm;
    /**
     * Only the second constructor sets this; with the first constructor it stays null.
     */
    private String userID = null;
    private String mToken;
    /**
     * Assigned only for categories 3 and 4; for any other category the delete request gets the
     * previous value, which starts as null.
     */
    private String url = null;
    /**
     * Created by jubaoArtical; the cancel and submit handlers dismiss it.
     */
    private Dialog mAlertDialog_jubao;
    /**
     * The confirmation shown after a successful report; its single button dismisses it.
     */
    private Dialog mAlertDialog_jubao1;
    private Button mQuxiaoBT;
    private Button mConfirmBT;
    private LinearLayout mGuanggaoLL;
    private LinearLayout mSeqingLL;
    private LinearLayout mKanguoLL;
    private LinearLayout mOtherLL;
    private View mView1;
    private View mView2;
    private View mView3;
    private View mView4;
    /**
     * Holds the check views in the same order as mStringList, so index i pairs check i with reason
     * i.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Filled by jubaoArtical; selectedNum indexes into it when a report is submitted.
     */
    private List<String> mStringList = new ArrayList<>();
    //举报选中的其中一条具体的方式
    private int selectedNum = 0;
    //监听的回掉
    private OndeleteListener mOnDeleteListener;

    /**
     * @param flag     标记位 119为显示删除按钮 其他为显示举报按钮
     * @param category 3为删除文章 4为删除评论 5为举报用户 6为举报文章
     */
    public shareJuBaoDialog(Context context, ArticlesResult.Data.Article article, int flag, int category) {
        super(context, R.layout.jubao_popupwindow);
        setDialogAttributes(context);

        // This is null when no token is stored, and it is appended verbatim to every request URL.
        mToken = PrefsManager.getPreferences().getString("access_token_key", null);
        this.category = category;
        this.context = context;
        this.article = article;
        this.flag = flag;

        mJubaoLL = (LinearLayout) findViewById(R.id.popup_jubao);
        mDeleteLL = (LinearLayout) findViewById(R.id.popup_delete_artical);
        mCancleLL = (LinearLayout) findViewById(R.id.popup_cancle);
        mJubaoLL.setOnClickListener(this);
        mDeleteLL.setOnClickListener(this);
        mCancleLL.setOnClickListener(this);

        // The visibility chosen from flag is fixed at construction.
        setVisibleView(flag);
    }

    /**
     * Used by forum pages; userID is the report target for category 5.
     */
    public shareJuBaoDialog(Context context, QuanZiArticlesResult.Data articles, String userID, int flag, int category) {
        super(context, R.layout.jubao_popupwindow);
        setDialogAttributes(context);

        mToken = PrefsManager.getPreferences().getString("access_token_key", null);
        this.category = category;
        this.context = context;
        this.articles = articles;
        this.flag = flag;
        this.userID = userID;

        mJubaoLL = (LinearLayout) findViewById(R.id.popup_jubao);
        mDeleteLL = (LinearLayout) findViewById(R.id.popup_delete_artical);
        mCancleLL = (LinearLayout) findViewById(R.id.popup_cancle);
        mJubaoLL.setOnClickListener(this);
        mDeleteLL.setOnClickListener(this);
        mCancleLL.setOnClickListener(this);

        setVisibleView(flag);
    }


    /**
     * For example, flag 119 hides the report row and shows delete; flag 110 or 120 does the
     * reverse.
     */
    private void setVisibleView(int flag) {
        if (flag == DELETE_ARTICAL) {
            mJubaoLL.setVisibility(View.GONE);
            mDeleteLL.setVisibility(View.VISIBLE);
        } else {
            mJubaoLL.setVisibility(View.VISIBLE);
            mDeleteLL.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // This handles the main sheet's rows and also the reason dialog's controls, because
        // jubaoArtical registers this same listener on them.
        switch (v.getId()) {
            case R.id.popup_jubao:
                // A user report goes out immediately with empty content and type 2. If category is
                // neither 5 nor 6, this row does nothing and the sheet stays open.
                if (category == 5) {
                    jubaoUser_Artical(userID, "", 2);
                    dismiss();
                } else if (category == 6) {
                    // The sheet is dismissed first, then the reason dialog is opened; the request
                    // is sent only after submit.
                    dismiss();
                    jubaoArtical();
                }

                break;
            case R.id.popup_delete_artical:
                // Dismissal comes before the request; the callback still toasts and notifies the
                // listener afterwards.
                dismiss();
                if (category == 3) {
                    //删除文章
                    url = AppConfig.getBaseUrl() + "/group/article/del?id=" + articles.getId() + "&token=" + mToken;
                } else if (category == 4) {
                    //删除评论
                    url = AppConfig.getBaseUrl() + "/group/comment/del?id=" + articles.getMyCid() + "&token=" + mToken;
                }
                deleteArtical_Comment(url);
                break;
            case R.id.popup_cancle:
                dismiss();
                break;
            case R.id.jubao_quxiao:
                if (mAlertDialog_jubao != null) {
                    mAlertDialog_jubao.dismiss();
                }

                break;
            case R.id.jubao_tijiao:
                // Flag 120 reports the first constructor's article; any other flag reports
                // articles from the second.
                if (flag == 120) {
                    commitJubaoContentTwo();
                } else {
                    commitJubaoContent();
                }
                break;
            case R.id.guanggaoLL:
                // Indices 0–3 follow the order in which jubaoArtical adds the reasons and the
                // check views.
                setMySelectedView(0);
                break;
            case R.id.seqingLL:
                setMySelectedView(1);
                break;
            case R.id.kanguoLL:
                setMySelectedView(2);
                break;
            case R.id.otherLL:
                setMySelectedView(3);
                break;
            default:
                break;
        }

    }

    /*举报圈子文章的时候点击提交发出请求*/
    private void commitJubaoContent() {
        // selectedNum starts at 0, which matches mView1 being preselected, so submitting without a
        // choice sends the first reason.
        String jubaoContent = mStringList.get(selectedNum);
        mAlertDialog_jubao.dismiss();
        // Type 1 marks an article report, against type 2 for a user report.
        jubaoUser_Artical(articles.getId(), jubaoContent, 1);
    }

    /*举报文章的时候点击提交发出请求*/
    private void commitJubaoContentTwo() {
        String jubaoContent = mStringList.get(selectedNum);
        mAlertDialog_jubao.dismiss();
        jubaoUser_Artical(article.getId(), jubaoContent, 1);
    }

    public void setMySelectedView(int i) {
        // For example, with i = 2 view 2 is selected and views 0, 1 and 3 are cleared, and
        // selectedNum becomes 2. An index outside the list clears every view and leaves
        // selectedNum unchanged.
        for (int j = 0; j < mViewList.size(); j++) {

            if (j == i) {
                mViewList.get(i).setSelected(true);
                selectedNum = i;
            } else {
                mViewList.get(j).setSelected(false);

            }
        }


    }

    /**
     * 举报文章弹出对话框 在这个对话框里面可以选择举报的原因
     */
    private void jubaoArtical() {
        // Inflated without a parent, because the view becomes the dialog's content below.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jubao_artical, null);
        mAlertDialog_jubao = new MyDialog(context, 0, 0, inflate, R.style.mydialog);
        mAlertDialog_jubao.show();
        // Content is set after show(), and the IM flag is cleared, so the window's input-method
        // handling follows its normal focusable state.
        mAlertDialog_jubao.getWindow().setContentView(inflate);
        mAlertDialog_jubao.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Outside touches do not close the dialog; only its cancel or submit buttons do.
        mAlertDialog_jubao.setCanceledOnTouchOutside(false);
        // This order must match jubao_ok1..4 and the indices passed to setMySelectedView.
        mStringList.add("垃圾广告");
        mStringList.add("淫秽色情");
        mStringList.add("内容重复");
        mStringList.add("不喜欢该话题");
        mGuanggaoLL = (LinearLayout) inflate.findViewById(R.id.guanggaoLL);
        mSeqingLL = (LinearLayout) inflate.findViewById(R.id.seqingLL);
        mKanguoLL = (LinearLayout) inflate.findViewById(R.id.kanguoLL);
        mOtherLL = (LinearLayout) inflate.findViewById(R.id.otherLL);
        mView1 = (View) inflate.findViewById(R.id.jubao_ok1);
        mView2 = (View) inflate.findViewById(R.id.jubao_ok2);
        mView3 = (View) inflate.findViewById(R.id.jubao_ok3);
        mView4 = (View) inflate.findViewById(R.id.jubao_ok4);
        mViewList.add(mView1);
        mViewList.add(mView2);
        mViewList.add(mView3);
        mViewList.add(mView4);
        mQuxiaoBT = (Button) inflate.findViewById(R.id.jubao_quxiao);
        mConfirmBT = (Button) inflate.findViewById(R.id.jubao_tijiao);
        // This mirrors the default selectedNum of 0.
        mView1.setSelected(true);
        mQuxiaoBT.setOnClickListener(this);
        mConfirmBT.setOnClickListener(this);

        mGuanggaoLL.setOnClickListener(this);
        mSeqingLL.setOnClickListener(this);
        mKanguoLL.setOnClickListener(this);
        mOtherLL.setOnClickListener(this);

    }

    /**
     * 举报文章或用户的接口
     *
     * @param aid 文章id或用户id
     */
    private void jubaoUser_Artical(String aid, String content, int type) {
        // For example, aid 42, empty content and type 2 give
        // …/group/article/tipoff?aid=42&content=&type=2&token=… .
        String url = AppConfig.getBaseUrl() + "/group/article/tipoff?aid=" + aid + "&content=" + content + "&type=" + type + "&token=" + mToken;
        // 日志中不输出token
        Log.e("jubao======", url.substring(0, url.indexOf("&token=")));
        // The overload that receives a body parses it as JSON; the overload that receives an
        // Exception only shows the failure toast.
        a_2.a(url)
                .a("ver", UserInfoUrlUtil.ver)
                .a(new b() {
                    @Override
                    public void a(String body, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A missing or non-integer "code" throws JSONException and ends in the
                            // same failure toast.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // On code 0 a confirmation dialog is built fresh for each
                                // successful report and replaces mAlertDialog_jubao1.
                                LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_jubao_user, null);
                                mAlertDialog_jubao1 = new MyDialog(context, 0, 0, inflate, R.style.mydialog);
                                mAlertDialog_jubao1.show();
                                mAlertDialog_jubao1.getWindow().setContentView(inflate);
                                mAlertDialog_jubao1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                mJubaoConfirm = (TextView) inflate.findViewById(R.id.jubao_user_confirm);
                                mJubaoConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAlertDialog_jubao1.dismiss();
                                    }
                                });

                            } else {
                                ToastUtil.show("举报失败", Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            ToastUtil.show("举报失败", Toast.LENGTH_SHORT);
                        }


                    }

                    @Override
                    public void a(Call call, Response response, Exception e) {
                        ToastUtil.show("举报失败", Toast.LENGTH_SHORT);
                    }


                });


    }

    //回调接口
    public interface OndeleteListener {
        /**
         * This receives 3 for a deleted article or 4 for a deleted comment.
         */
        void ondelete_artical_commend(int category);
    }

    /**
     * If none is set, a successful delete still shows its toast but notifies no one.
     */
    public void setOnDeleteListener(OndeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    /**
     * 删除文章或评论的接口
     */
    private void deleteArtical_Comment(String url) {
        // The url comes from onClick and depends on category.
        a_2.a(url)
                .a("ver", UserInfoUrlUtil.ver)
                .a(new b() {
                    @Override
                    public void a(String body, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            // Code 0 notifies the listener before the success toast; code 2 gives
                            // a fixed failure toast; any other code shows the server's "msg".
                            if (code == 0) {
                                //调用删除的回调接口
                                if (mOnDeleteListener != null) {
                                    if (category == 3) {
                                        //删除文章
                                        mOnDeleteListener.ondelete_artical_commend(3);
                                    } else if (category == 4) {
                                        //删除评论
                                        mOnDeleteListener.ondelete_artical_commend(4);
                                    }
                                }
                                ToastUtil.show("删除成功", Toast.LENGTH_SHORT);

                            } else if (code == 2) {
                                ToastUtil.show("删除失败", Toast.LENGTH_SHORT);
                            } else {
                                // A missing "msg" throws JSONException, which is caught below as a
                                // delete failure.
                                String message = jsonObject.getString("msg");
                                ToastUtil.show(message, Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            ToastUtil.show("删除失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void a(Call call, Response response, Exception e) {
                        ToastUtil.show("删除失败", Toast.LENGTH_SHORT);
                    }
                });

    }

    /**
     * Full width and pinned to the bottom, set right after super() while the layout's window is
     * current.
     */
    private void setDialogAttributes(Context context) {
        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
    }
}
