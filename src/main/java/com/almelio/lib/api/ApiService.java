/*
 * Collects the client's server calls as static factory methods. Each builds a GetRequest or
 * PostRequest against AppConfig's base URL (a few use a fixed host instead), attaches an endpoint
 * path and named parameters, and returns it as an ApiRequest typed by the model class the reply is
 * parsed into. The only shared state is a static Handler, so the builders can be called in any
 * order, and the caller decides when to run what they return. Many of them tag the request with
 * the same fixed via and ver values, and several also add a fixed cch value. uploadBitmap is the
 * exception: it writes a JPEG to external storage, sends it as multipart on a new thread through
 * HttpRequest, and passes the returned image URL to the Handler, which republishes it through
 * DataChangeCenter under a key chosen by the upload type.
 */
package com.almelio.lib.api;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.almelio.lib.config.AppConfig;
import com.almelio.lib.control.DataChangeCenter;
import com.almelio.lib.control.IssueKey;
import com.almelio.lib.model.AddContactResult;
import com.almelio.lib.model.AddPhoneFriendsResult;
import com.almelio.lib.model.ArticlesResult;
import com.almelio.lib.model.BaseListResult;
import com.almelio.lib.model.BiBiCoinPayReturn;
import com.almelio.lib.model.BlowFlshResult;
import com.almelio.lib.model.CaiCaiAll;
import com.almelio.lib.model.CaiDetail;
import com.almelio.lib.model.CelebrityHistoryBean;
import com.almelio.lib.model.CelebrityRankInfo;
import com.almelio.lib.model.CheckBindResult;
import com.almelio.lib.model.ComParmentBean;
import com.almelio.lib.model.CommentListResult;
import com.almelio.lib.model.CompartmentRoomBean;
import com.almelio.lib.model.ContactLabelsResult;
import com.almelio.lib.model.ContactResultList;
import com.almelio.lib.model.ContactsVo;
import com.almelio.lib.model.DataBean;
import com.almelio.lib.model.DataBeanZhanHuan;
import com.almelio.lib.model.DataLongBean;
import com.almelio.lib.model.DayAndNewTask;
import com.almelio.lib.model.DownLoadResouce;
import com.almelio.lib.model.FirstGiftBag;
import com.almelio.lib.model.FlowerListRecyclerResult;
import com.almelio.lib.model.FriendArticlesResult;
import com.almelio.lib.model.GamComment;
import com.almelio.lib.model.GamPush;
import com.almelio.lib.model.GameBannerListResult;
import com.almelio.lib.model.GameCanInRoom;
import com.almelio.lib.model.GameDuizhanBean;
import com.almelio.lib.model.GameFragmentGame;
import com.almelio.lib.model.GameFragmentGoRoom;
import com.almelio.lib.model.GameHeroMvpRecordRequest;
import com.almelio.lib.model.GameIndexResultList;
import com.almelio.lib.model.GameNoonePicUrlRequest;
import com.almelio.lib.model.GameNooneRequest;
import com.almelio.lib.model.GameWebResult;
import com.almelio.lib.model.HomeRecommendResult;
import com.almelio.lib.model.HuakuiBean;
import com.almelio.lib.model.InfoData;
import com.almelio.lib.model.ListFriendsResult;
import com.almelio.lib.model.LittleGameBean;
import com.almelio.lib.model.MessageSettingVo;
import com.almelio.lib.model.NearPeopleRecyclerResult;
import com.almelio.lib.model.OneMoreGmaeBean;
import com.almelio.lib.model.PublicListStringResult;
import com.almelio.lib.model.PublicResult;
import com.almelio.lib.model.QuanZiArticlesResult;
import com.almelio.lib.model.QuanziList;
import com.almelio.lib.model.QuanziRanch;
import com.almelio.lib.model.RanKingBean;
import com.almelio.lib.model.ReNameCoin;
import com.almelio.lib.model.RechargeModel;
import com.almelio.lib.model.RecommendFriendsResult;
import com.almelio.lib.model.ReplyDetailBean;
import com.almelio.lib.model.RoomInfoPrivate;
import com.almelio.lib.model.RoomStateBean;
import com.almelio.lib.model.SalveCoinGain;
import com.almelio.lib.model.ShareBean;
import com.almelio.lib.model.ShoutBean;
import com.almelio.lib.model.SignInSearchResult;
import com.almelio.lib.model.SlavePopVo;
import com.almelio.lib.model.SlaveVo;
import com.almelio.lib.model.TaskGetSkipResult;
import com.almelio.lib.model.TaskUserNewResult;
import com.almelio.lib.model.TokenResult;
import com.almelio.lib.model.ToolToolResult;
import com.almelio.lib.model.TopHuakui;
import com.almelio.lib.model.TopicListResult;
import com.almelio.lib.model.UserCenterPhoto;
import com.almelio.lib.model.UserInfoResult;
import com.almelio.lib.model.UserSpaceInterest;
import com.almelio.lib.model.UserzoneTagBean;
import com.almelio.lib.model.VersionResult;
import com.almelio.lib.model.WeChatResult;
import com.almelio.lib.model.WinRateBeanVo;
import com.almelio.lib.model.Wolf_Game_Lists;
import com.almelio.lib.model.WorkBean;
import com.almelio.lib.model.WorldChatHistroyResult;
import com.almelio.lib.model.indianareturedata;
import com.almelio.sdk.util.StreamUtils;
import com.almelio.sdk.http.HttpRequest;
import com.almelio.sdk.request.BaseResult;
import com.almelio.sdk.request.GetRequest;
import com.almelio.sdk.request.PostRequest;
import com.almelio.sdk.request.ApiRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class holds no per-instance state, so callers use
 * ApiService.method() directly.
 */
public class ApiService {
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * initializes ApiService and runs handleMessage there, not on the upload thread. msg.what
     * selects the DataChangeCenter key and msg.obj carries the final image URL.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 0 is sent by uploadBitmap for an album upload (type null) and is announced
                // under ADD_PHOTOS_PHOTO.
                case 0:
                    // The cast holds because uploadBitmap only ever places a String URL in obj.
                    String picUrl = (String) msg.obj;
                    DataChangeCenter.getInstance().dispatchData(IssueKey.ADD_PHOTOS_PHOTO,
                            picUrl);
                    break;
                // what 1 is sent for a background upload (type "123") and is announced under
                // POST_BG_OK.
                case 1:
                    String bgUrl = (String) msg.obj;
                    DataChangeCenter.getInstance().dispatchData(IssueKey.POST_BG_OK, bgUrl);
                    break;
                // uploadBitmap only produces codes 0 and 1, so this branch is never reached from
                // this class.
                default:
                    break;
            }
        }
    };

    /**
     * Returns a plain URL string, not a request. It joins the base URL, the third-party login path
     * with a fixed id parameter, and the token as given. For token abc the result ends in
     * /third/appLogin?id=...&token=abc. The path begins with a slash because it is joined by plain
     * concatenation rather than by a request builder.
     */
    public static String getThirdLoginUrl(String token) {
        return AppConfig.getBaseUrl() + "/third/appLogin?id=YOUR_APP_ID&token="
                + token;
    }

    /**
     * Builds a file name from the current clock. The quoted 'IMG' is literal text, so the pattern
     * yields IMG_, then eight date digits, an underscore, six time digits and .jpg. The resolution
     * is one second, so two calls within the same second return the same name.
     */
    private static String generateImageName() {
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return sdf.format(d) + ".jpg";
    }

    /**
     * 上传位图
     * 
     * @param bitmap
     * @param url
     * @param type 为 "123" 时上传背景，为 null 时上传相册照片
     */
    public static void uploadBitmap(Bitmap bitmap, String url, final String type) {
        // The JPEG goes to the root of external storage under the timestamped name.
        // FileOutputStream replaces any existing file with that name.
        File picFile = new File(Environment.getExternalStorageDirectory(), generateImageName());
        BufferedOutputStream bos;
        try {
            // Compression runs on the calling thread at JPEG quality 80, before any network work.
            // If the file can't be opened or written, the stack trace is printed and the method
            // returns without uploading or notifying anyone.
            bos = new BufferedOutputStream(new FileOutputStream(picFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            // The stream is flushed and closed here so the whole JPEG is on disk before FileBody
            // reads it on the worker thread.
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        // The multipart body has a single part named file that references picFile. It is built on
        // the calling thread and captured by the worker.
        final MultipartEntity entity = new MultipartEntity();
        FileBody fileBody = new FileBody(picFile);
        entity.addPart("file", fileBody);
        // The network call runs on a new raw Thread so the caller isn't blocked. Nothing joins or
        // cancels that thread, and results reach listeners only through handler.
        new Thread(new Runnable() {
            public void run() {
                // Passes the caller's url, a null second argument and the multipart entity to
                // HttpRequest.execute. A null response means nothing is read and no message is
                // sent.
                HttpRequest.Response results = HttpRequest.execute(url, null, entity);
                if (results != null) {
                    // Reads the whole response body into a string and parses it as one JSON
                    // object. A body that isn't JSON lands in the JSONException branch, which only
                    // prints the trace.
                    String body = StreamUtils.readString(results.getContent());
                    try {
                        JSONObject json = new JSONObject(body);
                        // Only code 0 counts as success. optInt returns 0 when the key is missing
                        // or isn't numeric, so such a reply takes the same path as code 0.
                        int code = json.optInt("code");
                        if (code == 0 && json.optString("data") != null) {
                            String picUrl = json.optString("data");
                            // Relative paths become absolute. A data value such as /p/1.jpg gets
                            // the fixed image host prepended, while anything starting with http,
                            // including https, is kept as is.
                            if (!picUrl.startsWith("http"))
                                picUrl = "http://img.service.example" + picUrl;
                            Message message = new Message();
                            message.obj = picUrl;
                            // The URL travels in obj and the code in what, matching the two cases
                            // in handler. equals is only reached once type is known to be
                            // non-null.
                            if (type != null && type.equals("123")) {
                                message.what = 1;
                            } else if (type == null) {
                                message.what = 0;
                            }
                            // sendMessage queues the message for the handler's thread, so
                            // DataChangeCenter listeners are notified there rather than on this
                            // worker thread.
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    /**
     * 发送手机验证码
     * 
     * @param phone
     * @return
     */
    public static ApiRequest<BaseResult> sendSms(String phone) {
        // Builds a GetRequest to api/sendSms with the phone number plus fixed via and ver values.
        // The reply is parsed only as a plain BaseResult.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/sendSms").addParam("phone", phone).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 是否有红点
     * 
     * @param token
     * @return
     */
    public static ApiRequest<InfoData> getActivity(String token, int type) {
        // A GetRequest to api/activity, parsed as InfoData. getNooneActivity and postActivity send
        // the same path and type parameter but parse into GameNooneRequest and BaseResult.
        return new GetRequest<InfoData>(InfoData.class,
                AppConfig.getBaseUrl(), "api/activity").addParam("token", token).addParam("type", type)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Sends token and an int type to api/creatRoomByUser and parses GameFragmentGoRoom.
     * createRoomByUserV2 builds the same path and parameters, differing only in the order they are
     * added.
     */
    public static ApiRequest<GameFragmentGoRoom> createRoomByUser(String token, int type) {
        return new GetRequest<GameFragmentGoRoom>(GameFragmentGoRoom.class,
                AppConfig.getBaseUrl(), "api/creatRoomByUser").addParam("token", token).addParam("type", type)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Sends the target as kickUid and the room as roomId to api/kickUser. kickRoomUser builds the
     * same path with the same parameter names.
     */
    public static ApiRequest<BaseResult> kickUser(String token, long uid, long roomId) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/kickUser").addParam("token", token).addParam("kickUid", uid)
                .addParam("roomId", roomId).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 检测用户名是否重复
     * 
     * @param name
     * @return
     */
    public static ApiRequest<BaseResult> checkUsername(String name) {
        // Sends the candidate name as username to api/checkUsername. The answer comes back only
        // through the BaseResult the reply is parsed into.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/checkUsername").addParam("username", name).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 手机注册
     * 
     * @param phone
     * @param pwd
     * @param code
     * @return
     */
    public static ApiRequest<TokenResult> registerPhone(String phone, String pwd, String code) {
        // Built as a PostRequest, unlike most builders here. It carries phone, pwd and code with
        // fixed via, ver and cch values, and the reply is parsed as TokenResult.
        return new PostRequest<TokenResult>(TokenResult.class,
                AppConfig.getBaseUrl(), "api/registerPhone").addParam("phone", phone).addParam("pwd", pwd)
                .addParam("code", code).addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 找回手机号密码
     * 
     * @param phone
     * @param pwd
     * @param code
     * @return
     */
    public static ApiRequest<TokenResult> forgotPhone(String phone, String pwd, String code) {
        // A PostRequest to api/forgotPhone with the same parameter set as registerPhone, parsed as
        // TokenResult. resetPhonePassword posts the identical path and parameters but parses only
        // a BaseResult.
        return new PostRequest<TokenResult>(TokenResult.class,
                AppConfig.getBaseUrl(), "api/forgotPhone").addParam("phone", phone).addParam("pwd", pwd)
                .addParam("code", code).addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 登录
     * 
     * @param username
     * @param pwd
     * @return
     */
    public static ApiRequest<TokenResult> login(String username, String pwd, String authCode, String authKey) {
        // A PostRequest to api/login. authCode and authKey are sent alongside username and pwd,
        // and the reply is parsed as TokenResult like the other sign-in calls.
        return new PostRequest<TokenResult>(TokenResult.class,
                AppConfig.getBaseUrl(), "api/login").addParam("username", username).addParam("pwd", pwd)
                .addParam("authCode", authCode).addParam("authKey", authKey).addParam("via", "1")
                .addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 微信登录
     * 
     * @param appId
     * @param secret
     * @param code
     * @return
     */
    public static ApiRequest<WeChatResult> getWeChatAccessToken(String appId, String secret, String code) {
        // Unlike the other builders, this targets an external OAuth access-token endpoint given as
        // a full URL, with no AppConfig base. grant_type is fixed to authorization_code and code
        // is the value to exchange. The app's via, ver and cch values are appended here too.
        return new GetRequest<WeChatResult>(WeChatResult.class,
                "https://api.weixin.qq.com/sns/oauth2/access_token").addParam("appid", appId)
                .addParam("secret", secret).addParam("code", code).addParam("grant_type", "authorization_code")
                .addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * Sends a third-party accessToken and openId with an int loginType to api/thirdLogin, with
     * appCode fixed to undercover. The reply is parsed as TokenResult.
     */
    public static ApiRequest<TokenResult> thirdLogin(String accessToken, String openId, int loginType) {
        return new GetRequest<TokenResult>(TokenResult.class,
                AppConfig.getBaseUrl(), "api/thirdLogin").addParam("accessToken", accessToken)
                .addParam("openId", openId).addParam("loginType", loginType).addParam("appCode", "undercover")
                .addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * Sends the same third-party fields as thirdLogin, plus the current session token, to
     * api/bindThird. The reply is parsed only as BaseResult.
     */
    public static ApiRequest<BaseResult> bindThird(String token, String accessToken, String openId,
            int loginType) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/bindThird").addParam("token", token)
                .addParam("accessToken", accessToken).addParam("openId", openId).addParam("loginType", loginType)
                .addParam("appCode", "undercover").addParam("via", "1").addParam("ver", "3.22")
                .addParam("cch", "10001");
    }

    /**
     * 获取自己的个人信息
     * 
     * @param token
     * @return
     */
    public static ApiRequest<UserInfoResult> getMyInfo(String token) {
        // A GetRequest to user/myinfo identified solely by token. getUserInfo and
        // getSimpleUserInfo instead put a user id in the path.
        return new GetRequest<UserInfoResult>(UserInfoResult.class,
                AppConfig.getBaseUrl(), "user/myinfo").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 更新lbs
     * 
     * @param token
     * @param lbs
     * @param channelId
     * @return
     */
    public static ApiRequest<BaseResult> isLogin(String token, String lbs, String channelId) {
        // Sends token, lbs and channelId to api/islogin, with channelType fixed at 10 and appCode
        // at undercover. updateLbs sends lbs to user/updateLbs without these channel fields.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/islogin").addParam("token", token)
                .addParam("ver", "3.22").addParam("lbs", lbs).addParam("channelId", channelId)
                .addParam("channelType", 10).addParam("appCode", "undercover").addParam("via", "1");
    }

    /**
     * This overload takes photos as a String array, and Java picks it when the argument's static
     * type is String[]. The array is handed to addParam unchanged, and every other field maps one
     * to one onto user/updateUserNew.
     */
    public static ApiRequest<BaseResult> updateUser(String token, String nickname, int sex,
            String interests, String personLabel, String avatar, String cover, String[] photos) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/updateUserNew").addParam("token", token)
                .addParam("nickname", nickname).addParam("sex", sex).addParam("interests", interests)
                .addParam("personLabel", personLabel).addParam("avatar", avatar).addParam("cover", cover)
                .addParam("photos", photos).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Same endpoint and fields as the array overload, but photos is a single String, for callers
     * whose photo list is already one value.
     */
    public static ApiRequest<BaseResult> updateUser(String token, String nickname, int sex,
            String interests, String personLabel, String avatar, String cover, String photos) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/updateUserNew").addParam("token", token)
                .addParam("nickname", nickname).addParam("sex", sex).addParam("interests", interests)
                .addParam("personLabel", personLabel).addParam("avatar", avatar).addParam("cover", cover)
                .addParam("photos", photos).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Copies order fields into third/buyProduct. getTitle becomes detail and getBody becomes
     * product, while the other fields keep their names. order must be non-null because its getters
     * run while the request is built. No via or ver is added.
     */
    public static ApiRequest<BiBiCoinPayReturn> buyProduct(String token, indianareturedata order) {
        return new GetRequest<BiBiCoinPayReturn>(BiBiCoinPayReturn.class,
                AppConfig.getBaseUrl(), "third/buyProduct").addParam("token", token)
                .addParam("openId", order.getOpenId()).addParam("appKey", order.getAppKey())
                .addParam("coin", order.getCoin()).addParam("outOrderNo", order.getOutOrderNo())
                .addParam("detail", order.getTitle()).addParam("product", order.getBody());
    }

    /**
     * 修改手机重置密码
     * 
     * @param phone
     * @param pwd
     * @param code
     * @return
     */
    public static ApiRequest<BaseResult> resetPhonePassword(String phone, String pwd, String code) {
        // Posts to api/forgotPhone with the same path and parameters as forgotPhone. Only the
        // parsed type differs: BaseResult instead of TokenResult.
        return new PostRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/forgotPhone").addParam("phone", phone).addParam("pwd", pwd)
                .addParam("code", code).addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 反馈
     * 
     * @param token
     * @param content
     * @param contact
     * @param ver
     * @param devinfo
     * @return
     */
    public static ApiRequest<BaseResult> feedback(String token, String content, String contact, String ver,
            String devinfo, String baseEnv, String pics) {
        // Sends the feedback text, contact, devinfo, baseEnv and pics to sys/feedback. pics is a
        // single String, and the caller's ver argument is added alongside the fixed values.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "sys/feedback").addParam("token", token).addParam("content", content)
                .addParam("contact", contact).addParam("ver", ver).addParam("devinfo", devinfo).addParam("via", "1")
                .addParam("ver", "3.22").addParam("baseEnv", baseEnv).addParam("pics", pics);
    }

    /**
     * 版本更新
     * 
     * @param ver
     * @param ch
     * @return
     */
    public static ApiRequest<VersionResult> getVersion(String ver, String ch, String cch) {
        // A version check against sys/version with the caller's ver, ch and cch and appCode
        // undercover. The reply is parsed as VersionResult.
        return new GetRequest<VersionResult>(VersionResult.class,
                AppConfig.getBaseUrl(), "sys/version").addParam("ver", ver).addParam("ch", ch).addParam("cch", cch)
                .addParam("appCode", "undercover").addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 通讯录头像列表
     * 
     * @param token
     * @param label
     * @return
     */
    public static ApiRequest<ContactResultList> getContactsHeads(String token, String label) {
        // Fetches the heads for one label from res/contactsHeads, parsed as ContactResultList.
        return new GetRequest<ContactResultList>(ContactResultList.class,
                AppConfig.getBaseUrl(), "res/contactsHeads").addParam("token", token).addParam("label", label)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 通讯录标签列表
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ContactLabelsResult> getContactLabels(String token) {
        // Takes only the token and returns the label set from res/contactsLabels, parsed as
        // ContactLabelsResult.
        return new GetRequest<ContactLabelsResult>(
                ContactLabelsResult.class, AppConfig.getBaseUrl(), "res/contactsLabels")
                .addParam("token", token).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 添加通讯录头像
     * 
     * @param token
     * @param name
     * @param headPic 头像路径
     * @return
     */
    public static ApiRequest<AddContactResult> addContactHead(String token, String name, String headPic) {
        // A PostRequest to res/contactsHead with the display name and headPic path. The reply is
        // an AddContactResult, whereas deletion returns only BaseResult.
        return new PostRequest<AddContactResult>(AddContactResult.class, AppConfig.getBaseUrl(),
                "res/contactsHead").addParam("token", token).addParam("name", name).addParam("headPic", headPic)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 删除通讯录头像
     * 
     * @param token
     * @param id
     * @return
     */
    public static ApiRequest<BaseResult> deleteContactHead(String token, int id) {
        // Deletes by the int id through res/delContactsHead.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "res/delContactsHead").addParam("token", token).addParam("id", id)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 游戏列表
     * 
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<GameIndexResultList> getGameIndex(int page, int size) {
        // A paged game list from game/index. page and size are sent as given and the request
        // carries no token.
        return new GetRequest<GameIndexResultList>(GameIndexResultList.class,
                AppConfig.getBaseUrl(), "game/index").addParam("page", page).addParam("size", size)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 游戏登录
     * 
     * @param id
     * @return
     */
    public static ApiRequest<GameWebResult> loginGame(String id, String token) {
        // Sends the game id and token to game/loginGame and parses GameWebResult, the same type
        // getUserCenter returns.
        return new GetRequest<GameWebResult>(GameWebResult.class,
                AppConfig.getBaseUrl(), "game/loginGame").addParam("id", id).addParam("token", token)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 游戏广告列表
     * 
     * @return
     */
    public static ApiRequest<GameBannerListResult> getGameBanners() {
        // Carries only the fixed via and ver parameters, with no token or paging, and is parsed as
        // GameBannerListResult.
        return new GetRequest<GameBannerListResult>(
                GameBannerListResult.class, AppConfig.getBaseUrl(), "game/banners")
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 游戏中心
     * 
     * @param token
     * @return
     */
    public static ApiRequest<GameWebResult> getUserCenter(String token) {
        // A token-only request to game/userCenter, parsed as GameWebResult like loginGame.
        return new GetRequest<GameWebResult>(GameWebResult.class,
                AppConfig.getBaseUrl(), "game/userCenter").addParam("via", "1").addParam("ver",
                "3.22").addParam("token", token);
    }

    /**
     * 小工具
     * 
     * @param id
     * @param token
     * @return
     */
    public static ApiRequest<ToolToolResult> getTool(String id, String token) {
        // Sends the tool id and token to tool/tool, parsed as ToolToolResult.
        return new GetRequest<ToolToolResult>(ToolToolResult.class,
                AppConfig.getBaseUrl(), "tool/tool").addParam("id", id).addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 发布文章
     * 
     * @param groupId
     * @param content
     * @param token
     * @return
     */
    public static ApiRequest<GamPush> publishArticle(String pics, String video, String groupId,
            String content, int anonymous, String token, String topic, String topicId, String pri) {
        // A PostRequest to group/article/publish. pics and video are single strings, anonymous is
        // sent as an int, and topic and topicId go side by side. The reply is parsed as GamPush.
        return new PostRequest<GamPush>(GamPush.class, AppConfig.getBaseUrl(), "group/article/publish")
                .addParam("pri", pri).addParam("pics", pics).addParam("video", video).addParam("groupId", groupId)
                .addParam("content", content).addParam("anonymous", anonymous).addParam("token", token)
                .addParam("topic", topic).addParam("topicId", topicId).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 全站精选
     * 
     * @param page
     * @param size
     * @param token
     * @return
     */
    public static ApiRequest<QuanZiArticlesResult> getArticleSift(int page, int size, String token,
            int cache) {
        // A paged site-wide list from group/articleSift. The int cache is passed through
        // unchanged, and the result type QuanZiArticlesResult is shared with the other article
        // lists.
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), "group/articleSift")
                .addParam("page", page).addParam("size", size).addParam("cache", cache).addParam("via", "1")
                .addParam("ver", "3.22").addParam("token", token);
    }

    /**
     * 最新动态 热门动态文章列表
     * 
     * @param page
     * @param size
     * @param token
     * @return
     */
    public static ApiRequest<QuanZiArticlesResult> getArticlesNew(int page, int size, String token,
            int type, long groupId) {
        // Same result type as getArticleSift, but from group/articlesNew, with an int type and a
        // long groupId.
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), "group/articlesNew")
                .addParam("page", page).addParam("size", size).addParam("type", type).addParam("groupId", groupId)
                .addParam("via", "1").addParam("ver", "3.22").addParam("token", token);
    }

    /**
     * 文章点赞
     * 
     * @param id
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> praiseArticle(String id, String token) {
        // A PostRequest that records a like on article id at group/article/praise.
        return new PostRequest<BaseResult>(BaseResult.class, AppConfig.getBaseUrl(), "group/article/praise")
                .addParam("id", id).addParam("token", token).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 文章点击数
     * 
     * @param token
     * @param id
     * @return
     */
    public static ApiRequest<BaseResult> hitArticle(String id, String token) {
        // Same shape as praiseArticle, targeting group/article/hit. The signature takes id before
        // token, unlike shareArticle.
        return new PostRequest<BaseResult>(BaseResult.class, AppConfig.getBaseUrl(), "group/article/hit")
                .addParam("id", id).addParam("token", token).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 文章分享数
     * 
     * @param token
     * @param id
     * @param platform
     * @return
     */
    public static ApiRequest<BaseResult> shareArticle(String token, String id, String platform) {
        // Adds platform to the id and token for group/article/share. token comes first in this
        // signature.
        return new PostRequest<BaseResult>(BaseResult.class, AppConfig.getBaseUrl(), "group/article/share")
                .addParam("token", token).addParam("id", id).addParam("platform", platform).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 点赞评论
     * 
     * @param token
     * @param id
     * @return
     */
    public static ApiRequest<BaseResult> praiseComment(String token, int id) {
        // The comment id goes out under the name cid, not id, to group/comment/praise.
        return new PostRequest<BaseResult>(BaseResult.class, AppConfig.getBaseUrl(), "group/comment/praise")
                .addParam("token", token).addParam("cid", id).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 文章详情
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ArticlesResult> getArticle(String token, String id) {
        // Article detail from group/article, parsed as ArticlesResult. token is the first argument
        // even though it is added after id.
        return new GetRequest<ArticlesResult>(ArticlesResult.class,
                AppConfig.getBaseUrl(), "group/article").addParam("id", id).addParam("token", token)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 获取热门评论
     * 
     * @param token
     * @param id
     * @return
     */
    public static ApiRequest<CommentListResult> getTopComments(String token, String id) {
        // The article id goes out as aid to group/comment/top. There is no paging, unlike
        // getNewComments.
        return new GetRequest<CommentListResult>(CommentListResult.class,
                AppConfig.getBaseUrl(), "group/comment/top").addParam("aid", id).addParam("token", token)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 获取全部最新评论
     * 
     * @param token
     * @param id
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<CommentListResult> getNewComments(String token, String id, int page, int size) {
        // Uses the same aid mapping as getTopComments, plus page and size, against
        // group/comment/new.
        return new GetRequest<CommentListResult>(CommentListResult.class,
                AppConfig.getBaseUrl(), "group/comment/new").addParam("aid", id).addParam("token", token)
                .addParam("page", page).addParam("size", size).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 发表评论
     * 
     * @param token
     * @param id
     * @param content
     * @return
     */
    public static ApiRequest<GamComment> commentArticle(String token, String id, String content,
            String atUsers, String pics) {
        // A PostRequest to group/article/comment. atUsers and pics are passed as single strings,
        // and the reply is parsed as GamComment.
        return new PostRequest<GamComment>(GamComment.class, AppConfig.getBaseUrl(), "group/article/comment")
                .addParam("token", token).addParam("id", id).addParam("content", content).addParam("atUsers", atUsers)
                .addParam("pics", pics).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 文章：自己的评论，用户的评论，用户的文章，我的文章
     * 
     * @param url
     * @param token
     * @return
     */
    public static ApiRequest<QuanZiArticlesResult> getArticlesFromUrl(String url, String token, int page,
            int size) {
        // The path comes from the caller instead of being fixed, so this one builder serves any
        // list returned as QuanZiArticlesResult. url is used as the path under AppConfig's base
        // URL.
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), url).addParam("token", token)
                .addParam("page", page).addParam("size", size).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 热门话题
     * 
     * @param size
     * @return
     */
    public static ApiRequest<TopicListResult> getTopTopics(int size) {
        // Top topics from group/topics/top, limited only by size.
        return new GetRequest<TopicListResult>(TopicListResult.class,
                AppConfig.getBaseUrl(), "group/topics/top").addParam("size", size).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 获取话题列表
     * 
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<TopicListResult> getTopics(int page, int size, String groupId) {
        // A paged topic list from group/topics. groupId is a String here, whereas getArticlesNew
        // takes a long.
        return new GetRequest<TopicListResult>(TopicListResult.class,
                AppConfig.getBaseUrl(), "group/topics").addParam("page", page).addParam("size", size)
                .addParam("groupId", groupId).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 回复评论
     * 
     * @param token
     * @param aid
     * @param cid
     * @param content
     * @return
     */
    public static ApiRequest<BaseResult> replyComment(String token, String aid, String cid, String content) {
        // A PostRequest to group/comment/reply that names both the article (aid) and the comment
        // (cid) being answered.
        return new PostRequest<BaseResult>(BaseResult.class, AppConfig.getBaseUrl(), "group/comment/reply")
                .addParam("token", token).addParam("aid", aid).addParam("cid", cid).addParam("content", content).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * A paged list from group/myArticles. getArticlesFromUrl builds the same parameter set when
     * passed that path.
     */
    public static ApiRequest<QuanZiArticlesResult> getMyArticles(String token, int page, int size) {
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), "group/myArticles")
                .addParam("token", token).addParam("page", page).addParam("size", size).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * Keyed by userId with no token, this lists a user's comments from group/userComments in the
     * article result type.
     */
    public static ApiRequest<QuanZiArticlesResult> getUserComments(String userId, int page, int size) {
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), "group/userComments")
                .addParam("userId", userId).addParam("page", page).addParam("size", size).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * Same parameters as getUserComments, but for group/userArticles.
     */
    public static ApiRequest<QuanZiArticlesResult> getUserArticles(String userId, int page, int size) {
        return new GetRequest<QuanZiArticlesResult>(
                QuanZiArticlesResult.class, AppConfig.getBaseUrl(), "group/userArticles")
                .addParam("userId", userId).addParam("page", page).addParam("size", size).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 获取用户信息
     * 
     * @return
     */
    public static ApiRequest<UserInfoResult> getUserInfo(String userId) {
        // The user id goes to appendPath after the base segment user/, not into the query. No
        // token is sent.
        return new GetRequest<UserInfoResult>(UserInfoResult.class,
                AppConfig.getBaseUrl(), "user/").addParam("via", "1").addParam("ver", "3.22")
                .appendPath(userId);
    }

    /**
     * A token-only request to user/userSpace/interest, parsed as UserSpaceInterest.
     */
    public static ApiRequest<UserSpaceInterest> getUserSpaceInterest(String token) {
        return new GetRequest<UserSpaceInterest>(UserSpaceInterest.class,
                AppConfig.getBaseUrl(), "user/userSpace/interest").addParam("via", "1")
                .addParam("ver", "3.22").addParam("token", token);
    }

    /**
     * 好友列表首页 我的好友列表
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ListFriendsResult> getMyFriends(String token) {
        // Reads the friend list from user/relationship/my. Only the token identifies the user.
        return new GetRequest<ListFriendsResult>(ListFriendsResult.class,
                AppConfig.getBaseUrl(), "user/relationship/my").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 用户首页查询关系
     * 
     * @param token
     * @param rid
     * @return
     */
    public static ApiRequest<PublicResult> getRelationship(String token, String rid) {
        // rid names the other user, and the relation comes back as a PublicResult from
        // user/relationship/cur.
        return new GetRequest<PublicResult>(PublicResult.class,
                AppConfig.getBaseUrl(), "user/relationship/cur").addParam("token", token).addParam("rid", rid)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 添加好友关系
     * 
     * @param token
     * @param rid
     * @return
     */
    public static ApiRequest<BaseResult> addRelationship(String token, String rid) {
        // Sends rid to user/relationship/add and reads only a BaseResult. addRelationshipLocal
        // uses the same path with extra fields.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/relationship/add").addParam("token", token).addParam("rid", rid)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Same path as addRelationship, but it adds mobile as localId and a fixed local value of 2,
     * and parses BlowFlshResult instead of BaseResult.
     */
    public static ApiRequest<BlowFlshResult> addRelationshipLocal(String token, String rid, String mobile) {
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "user/relationship/add").addParam("token", token).addParam("rid", rid)
                .addParam("localId", mobile).addParam("local", 2).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 设置币值
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> setWorth(String token, int worth) {
        // Sends the int worth value to user/set/worth.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/set/worth").addParam("token", token).addParam("worth", worth)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 删除好友关系
     * 
     * @param token
     * @param rid
     * @return
     */
    public static ApiRequest<BaseResult> deleteRelationship(String token, String rid) {
        // Sends rid to user/relationship/del.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/relationship/del").addParam("token", token).addParam("rid", rid)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * Sends count, item id and roomId to api/prop/use. usePropToUser calls the same path with
     * count fixed at 1 and a target toUid.
     */
    public static ApiRequest<BaseResult> usePropItem(int id, String token, int count, long roomId) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/prop/use").addParam("token", token).addParam("id", id)
                .addParam("count", count).addParam("roomId", roomId).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 回复好友请求
     * 
     * @param token
     * @param rid
     * @param status
     * @return
     */
    public static ApiRequest<BaseResult> addRelationshipReply(String token, String rid, int status) {
        // Answers rid with an int status at user/relationship/addReply.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/relationship/addReply").addParam("token", token)
                .addParam("rid", rid).addParam("status", status).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 分享统计
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> shareApp(String token) {
        // Sends only the token, plus via and ver, to sys/app/share.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "sys/app/share").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * Fetches sys/qQun into the generic BaseListResult.
     */
    public static ApiRequest<BaseListResult> getQQGroups(String token) {
        return new GetRequest<BaseListResult>(BaseListResult.class,
                AppConfig.getBaseUrl(), "sys/qQun").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * Sends only the token to api/getEasemob, with no via or ver, and parses the reply as
     * TokenResult.
     */
    public static ApiRequest<TokenResult> getEasemob(String token) {
        return new GetRequest<TokenResult>(TokenResult.class,
                AppConfig.getBaseUrl(), "api/getEasemob").addParam("token", token);
    }

    /**
     * Takes no parameters and returns the list from sys/socket/server as PublicListStringResult.
     */
    public static ApiRequest<PublicListStringResult> getSocketServers() {
        return new GetRequest<PublicListStringResult>(
                PublicListStringResult.class, AppConfig.getBaseUrl(), "sys/socket/server");
    }

    /**
     * Token-scoped data from channel/newIndex, parsed as GameFragmentGame.
     */
    public static ApiRequest<GameFragmentGame> getNewIndex(String token) {
        return new GetRequest<GameFragmentGame>(GameFragmentGame.class,
                AppConfig.getBaseUrl(), "channel/newIndex").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * Reads sys/banners for a given int type, parsed as QuanziList.
     */
    public static ApiRequest<QuanziList> getBanners(String token, int type) {
        return new GetRequest<QuanziList>(QuanziList.class,
                AppConfig.getBaseUrl(), "sys/banners").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22").addParam("type", type);
    }

    /**
     * The type sent to group/groups is fixed at 3 rather than taken from the caller.
     */
    public static ApiRequest<QuanziRanch> getGroups(String token) {
        return new GetRequest<QuanziRanch>(QuanziRanch.class,
                AppConfig.getBaseUrl(), "group/groups").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22").addParam("type", 3);
    }

    /**
     * Sends type, actId and roomId to api/canInRoom. No via or ver is added.
     */
    public static ApiRequest<GameCanInRoom> canInRoom(String token, int type, int actId, long roomId) {
        return new GetRequest<GameCanInRoom>(GameCanInRoom.class,
                AppConfig.getBaseUrl(), "api/canInRoom").addParam("token", token).addParam("type", type)
                .addParam("actId", actId).addParam("roomId", roomId);
    }

    /**
     * Looks up a room number at api/room/search and parses GameFragmentGoRoom. searchPrivateRoom
     * sends the identical request but parses RoomInfoPrivate.
     */
    public static ApiRequest<GameFragmentGoRoom> searchRoom(String token, long room) {
        return new GetRequest<GameFragmentGoRoom>(GameFragmentGoRoom.class,
                AppConfig.getBaseUrl(), "api/room/search").addParam("token", token).addParam("room", room)
                .addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * Same path as getActivity, but without via, and parsed as GameNooneRequest.
     */
    public static ApiRequest<GameNooneRequest> getNooneActivity(String token, int type) {
        return new GetRequest<GameNooneRequest>(GameNooneRequest.class,
                AppConfig.getBaseUrl(), "api/activity").addParam("token", token)
                .addParam("ver", "3.22").addParam("type", type);
    }

    /**
     * 狼人王
     * 
     * @param token
     * @return
     */
    public static ApiRequest<GameNoonePicUrlRequest> getSlotHero(String token) {
        // Sends the token with fixed via, ver and cch to api/slotMachines/getSlotHero, parsed as
        // GameNoonePicUrlRequest.
        return new GetRequest<GameNoonePicUrlRequest>(
                GameNoonePicUrlRequest.class, AppConfig.getBaseUrl(),
                "api/slotMachines/getSlotHero").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 游戏历史记录
     * 
     * @param token
     * @return
     */
    public static ApiRequest<GameHeroMvpRecordRequest> getGameHistory(String token) {
        // Reads from the api/slotMachines history path, parsed as GameHeroMvpRecordRequest.
        return new GetRequest<GameHeroMvpRecordRequest>(
                GameHeroMvpRecordRequest.class, AppConfig.getBaseUrl(),
                "api/slotMachines/getGameHistoy").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 添加卧底词语
     * 
     * @param token
     * @param w1
     * @param w2
     * @return
     */
    public static ApiRequest<BaseResult> addUndercoverWord(String token, String w1, String w2) {
        // Submits w1 and w2 to api/undercover/addWrod, together with fixed via, ver, cch and ch
        // values.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/undercover/addWrod").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001").addParam("ch", "")
                .addParam("w2", w2).addParam("w1", w1);
    }

    /**
     * 绑定手机
     * 
     * @param token
     * @param phone
     * @param code
     * @return
     */
    public static ApiRequest<BaseResult> bindPhone(String token, String phone, String code) {
        // Sends phone and code for the token's account to api/bindPhone, with the same fixed
        // values as addUndercoverWord.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/bindPhone").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001").addParam("ch", "")
                .addParam("phone", phone).addParam("code", code);
    }

    public static ApiRequest<CheckBindResult> checkBind(String token) {
        // A token-only query of api/checkBind, parsed as CheckBindResult.
        return new GetRequest<CheckBindResult>(CheckBindResult.class,
                AppConfig.getBaseUrl(), "api/checkBind").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001").addParam("ch", "");
    }

    /**
     * 流水
     * 
     * @param token
     * @param uid
     * @param local
     * @return
     */
    public static ApiRequest<FlowerListRecyclerResult> getGiftList(String token, long uid, long local,
            long page, long size) {
        // A paged record from api/gift/list for user uid. local is a long passed through
        // unchanged, and page and size are longs here rather than ints.
        return new GetRequest<FlowerListRecyclerResult>(
                FlowerListRecyclerResult.class, AppConfig.getBaseUrl(), "api/gift/list")
                .addParam("token", token).addParam("uid", uid).addParam("local", local).addParam("page", page)
                .addParam("size", size).addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001")
                .addParam("ch", "");
    }

    /**
     * 送花文章列表
     * 
     * @param token
     * @param id
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<FlowerListRecyclerResult> getGiftArticle(String token, long id, long page,
            long size) {
        // The gift list for article id from api/gift/article, paged with longs and parsed as
        // FlowerListRecyclerResult like getGiftList.
        return new GetRequest<FlowerListRecyclerResult>(
                FlowerListRecyclerResult.class, AppConfig.getBaseUrl(), "api/gift/article")
                .addParam("token", token).addParam("id", id).addParam("page", page).addParam("size", size)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001").addParam("ch", "");
    }

    /**
     * 送花排行榜
     * 
     * @param token
     * @param day
     * @return
     */
    public static ApiRequest<FlowerListRecyclerResult> getRankList(String token, int day) {
        // Reads api/rankList for a given day value, with type fixed at 0. It shares
        // FlowerListRecyclerResult with the gift lists.
        return new GetRequest<FlowerListRecyclerResult>(
                FlowerListRecyclerResult.class, AppConfig.getBaseUrl(), "api/rankList")
                .addParam("token", token).addParam("day", day).addParam("type", 0).addParam("ver", "3.22")
                .addParam("via", "1").addParam("cch", "10001");
    }

    /**
     * 送花
     * 
     * @param token
     * @param count
     * @param localId
     * @param toUid
     * @param local
     * @param id
     * @return
     */
    public static ApiRequest<BaseResult> sendGift(String token, int count, String localId, String toUid,
            int local, String id) {
        // Sends count of gift id to toUid at api/gift/send. local and localId are passed through
        // unchanged.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/gift/send").addParam("token", token).addParam("id", id)
                .addParam("local", local).addParam("count", count).addParam("localId", localId).addParam("toUid", toUid)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001");
    }

    /**
     * 推荐好友
     * 
     * @param token
     * @return
     */
    public static ApiRequest<RecommendFriendsResult> recommendFriends(String token, String maleIndex,
            String femaleIndex, String maleBook, String femaleBook) {
        // Sends four separate String values, maleIndex, femaleIndex, maleBook and femaleBook, as
        // given to api/recommend/recommendFriends.
        return new GetRequest<RecommendFriendsResult>(
                RecommendFriendsResult.class, AppConfig.getBaseUrl(),
                "api/recommend/recommendFriends").addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1").addParam("cch", "10001").addParam("maleIndex", maleIndex)
                .addParam("femaleIndex", femaleIndex).addParam("maleBook", maleBook).addParam("femaleBook", femaleBook)
                .addParam("ch", "");
    }

    /**
     * 附近的人
     * 
     * @param token
     * @param latitude
     * @param longitude
     * @param sursor1
     * @param size
     * @param sursor2
     * @param searchSex
     * @return
     */

    public static ApiRequest<NearPeopleRecyclerResult> nearBy(String token, String latitude,
            String longitude, String sursor1, String size, String sursor2, String searchSex) {
        // Location-based paging at api/recommend/nearBy: latitude and longitude, two cursors
        // sursor1 and sursor2, size and searchSex, all passed as Strings.
        return new GetRequest<NearPeopleRecyclerResult>(
                NearPeopleRecyclerResult.class, AppConfig.getBaseUrl(), "api/recommend/nearBy")
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001")
                .addParam("latitude", latitude).addParam("longitude", longitude).addParam("size", size)
                .addParam("sursor2", sursor2).addParam("searchSex", searchSex).addParam("sursor1", sursor1).addParam("ch", "");
    }

    /**
     * 你画我猜添加词
     * 
     * @param token
     * @param word
     * @param tip
     * @return
     */
    public static ApiRequest<BaseResult> addDrawWord(String token, String word, String tip) {
        // Submits word and tip to api/drawSomething/addWrod, built the same way as
        // addUndercoverWord.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/drawSomething/addWrod").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1").addParam("cch", "10001").addParam("ch", "")
                .addParam("tip", tip).addParam("word", word);
    }

    /**
     * 上传通讯录
     * 
     * @param token
     * @param mList
     */
    public static ApiRequest<BaseResult> uploadMobile(String token, ArrayList<String> mList) {
        // Sends the whole phone list as one list parameter to user/relationship/uploadMobile. How
        // the ArrayList is encoded is left to addParam.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/relationship/uploadMobile").addParam("token", token)
                .addParam("list", mList).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 拉取通讯录好友分页列表
     * 
     * @param token
     * @return
     */
    public static ApiRequest<AddPhoneFriendsResult> pushMobile(String token, int page, int size) {
        // Paged matched contacts from user/relationship/pushMobile, parsed as
        // AddPhoneFriendsResult.
        return new GetRequest<AddPhoneFriendsResult>(
                AddPhoneFriendsResult.class, AppConfig.getBaseUrl(), "user/relationship/pushMobile")
                .addParam("token", token).addParam("page", page).addParam("size", size).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 动态key获取
     * 
     * @param type
     * @param data
     * @param timestamp
     * @return
     */
    public static ApiRequest<BlowFlshResult> getDynamicKey(long type, String data, long timestamp) {
        // The long type argument goes out under the name reqKey, together with data and timestamp,
        // to api/dynamicKey. No user token is sent.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "api/dynamicKey").addParam("ver", "3.22")
                .addParam("via", "1").addParam("reqKey", type).addParam("data", data).addParam("timestamp", timestamp);
    }

    /**
     * 手机验证
     * 
     * @param phone
     * @param token
     * @param timestamp
     * @return
     */
    public static ApiRequest<BaseResult> sendSmsV(long phone, String token, long timestamp) {
        // phone is a long, so it is sent as its decimal digits. The token argument goes out as
        // tokenCode, with the timestamp, to api/sendSmsV.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/sendSmsV").addParam("ver", "3.22")
                .addParam("via", "1").addParam("phone", phone).addParam("tokenCode", token)
                .addParam("timestamp", timestamp);
    }

    /**
     * 返回新手任务内容 返回每日任务内容
     * 
     * @param type
     * @param token
     * @return
     */
    public static ApiRequest<TaskUserNewResult> getTask(long type, String token) {
        // Both task lists come from task/getTask. The long type is sent unchanged and the reply is
        // parsed as TaskUserNewResult.
        return new GetRequest<TaskUserNewResult>(TaskUserNewResult.class,
                AppConfig.getBaseUrl(), "task/getTask").addParam("ver", "3.22")
                .addParam("via", "1").addParam("type", type).addParam("token", token);
    }

    /**
     * 新手任务和日常任务领取任务奖励
     * 
     * @param taskType
     * @param tmId
     * @param token
     * @return
     */
    public static ApiRequest<DayAndNewTask> receiveReward(String token, long taskType, long tmId) {
        // Sends taskType and tmId to task/receiveReward, parsed as DayAndNewTask. token is the
        // first argument even though the Javadoc lists it last.
        return new GetRequest<DayAndNewTask>(DayAndNewTask.class,
                AppConfig.getBaseUrl(), "task/receiveReward").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token).addParam("taskType", taskType).addParam("tmId", tmId);
    }

    /**
     * 判断是否有红点
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BlowFlshResult> getRedPoint(String token) {
        // A token-only request to task/getRedPoint, parsed as BlowFlshResult, the type also used
        // by getSignRedPoint and checkLastChat.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "task/getRedPoint").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 推荐用户
     * 
     * @param index
     * @param gameIndex
     * @param token
     * @return
     */
    public static ApiRequest<HomeRecommendResult> recommendUsers(int index, int gameIndex, String token) {
        // Sends index and gameIndex as ints to api/recommend/recommendUsers. recommendWolfUsers
        // takes only index.
        return new GetRequest<HomeRecommendResult>(HomeRecommendResult.class,
                AppConfig.getBaseUrl(), "api/recommend/recommendUsers").addParam("index", index)
                .addParam("gameIndex", gameIndex).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 设置签到的红点
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BlowFlshResult> getSignRedPoint(String token) {
        // Same shape as getRedPoint, but targets user/sign/getRedPoint.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "user/sign/getRedPoint").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 检查是否第一次打卡（是否补签卡）
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SignInSearchResult> isSignWeek(String token) {
        // A token-only request to user/isSignWeek. SignInSearchResult is shared with getSignWeek
        // and reSignWeek.
        return new GetRequest<SignInSearchResult>(SignInSearchResult.class,
                AppConfig.getBaseUrl(), "user/isSignWeek").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 前往任务h5
     * 
     * @param token
     * @return
     */
    public static ApiRequest<TaskGetSkipResult> getSkip(String token) {
        // Returns TaskGetSkipResult from task/getSkip.
        return new GetRequest<TaskGetSkipResult>(TaskGetSkipResult.class,
                AppConfig.getBaseUrl(), "task/getSkip").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 某一周的签到状态
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SignInSearchResult> getSignWeek(String token) {

        // A token-only request to user/signWeek. No week argument is sent.
        return new GetRequest<SignInSearchResult>(SignInSearchResult.class,
                AppConfig.getBaseUrl(), "user/signWeek").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 补签
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SignInSearchResult> reSignWeek(String token) {
        // Same parameters as getSignWeek, but sent to user/reSignWeek.
        return new GetRequest<SignInSearchResult>(SignInSearchResult.class,
                AppConfig.getBaseUrl(), "user/reSignWeek").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 公聊拉取私聊
     * 
     * @param token
     * @param type
     * @return
     */
    public static ApiRequest<WorldChatHistroyResult> pullWorldChatHistory(String token, int type) {
        // Sends the int type with the token to api/worldChat/pullHistory. The reply is parsed as
        // WorldChatHistroyResult.
        return new GetRequest<WorldChatHistroyResult>(
                WorldChatHistroyResult.class, AppConfig.getBaseUrl(), "api/worldChat/pullHistory")
                .addParam("ver", "3.22").addParam("via", "1").addParam("type", type).addParam("token", token);
    }

    /**
     * 公聊判断能不能拉取消息
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BlowFlshResult> checkLastChat(String token) {
        // A token-only request to api/worldChat/checkLastChat, parsed as BlowFlshResult.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "api/worldChat/checkLastChat").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 世界街道邀请
     * 
     * @param token
     * @param roomId
     * @return
     */
    public static ApiRequest<BlowFlshResult> inviteWorldChat(String token, long roomId) {
        // Sends roomId to api/inviteWorldChat.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "api/inviteWorldChat").addParam("ver", "3.22")
                .addParam("via", "1").addParam("roomId", roomId).addParam("token", token);
    }

    /**
     * 首冲大礼包
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BlowFlshResult> redeemCoin(String token, int count) {
        // Sends count with the token to user/redeemCoin.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "user/redeemCoin").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token).addParam("count", count);
    }

    /**
     * 领取花
     * 
     * @param data
     * @return
     */
    public static ApiRequest<BlowFlshResult> getFlowerActivity(String data) {
        // Only data is sent to activity/flower, with no token.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "activity/flower").addParam("ver", "3.22")
                .addParam("via", "1").addParam("data", data);
    }

    /**
     * 收入和可领取
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SalveCoinGain> checkGain(String token) {
        // A token-only request to starTrek/checkGain, parsed as SalveCoinGain.
        return new GetRequest<SalveCoinGain>(SalveCoinGain.class,
                AppConfig.getBaseUrl(), "starTrek/checkGain").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 用户中心
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SlaveVo> getStarTrekUserCenter(String token, String id) {
        // The id argument goes out as uid to starTrek/userCenter, and the reply is parsed as
        // SlaveVo.
        return new GetRequest<SlaveVo>(SlaveVo.class,
                AppConfig.getBaseUrl(), "starTrek/userCenter").addParam("uid", id)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 改备注名
     * 
     * @param token
     * @param id
     * @param name
     * @return
     */
    public static ApiRequest<BaseResult> giveNickname(String token, String id, String name) {
        // id goes out as sid, with the new name, to starTrek/giveNickname.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "starTrek/giveNickname").addParam("sid", id).addParam("name", name)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * sid is a long here, while the other starTrek calls take it as a String.
     */
    public static ApiRequest<BaseResult> releaseSlave(String token, long id) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "starTrek/releaseSlave").addParam("sid", id)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 指定工作地点
     * 
     * @param token
     * @return
     */
    public static ApiRequest<WorkBean> getWork(String token) {
        // A token-only request to starTrek/getWork, parsed as WorkBean.
        return new GetRequest<WorkBean>(WorkBean.class,
                AppConfig.getBaseUrl(), "starTrek/getWork").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 派遣奴隶
     * 
     * @param token
     * @param sid
     * @param work
     * @return
     */
    public static ApiRequest<BaseResult> sendSlave(String token, String sid, String work) {
        // Sends sid and a work value, both Strings passed unchanged, to starTrek/sendSlave.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "starTrek/sendSlave").addParam("sid", sid).addParam("work", work)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 收其中一个完成的
     * 
     * @param token
     * @param sid
     * @return
     */
    public static ApiRequest<DataBean> gain(String token, String sid) {
        // Sends one sid to starTrek/gain, and the reply is parsed as DataBean.
        return new GetRequest<DataBean>(DataBean.class,
                AppConfig.getBaseUrl(), "starTrek/gain").addParam("sid", sid)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 提高体力
     * 
     * @param token
     * @param sid
     * @return
     */
    public static ApiRequest<DataLongBean> buySlave(String token, String sid) {
        // The same sid request sent to starTrek/buySlave, but parsed as DataLongBean.
        return new GetRequest<DataLongBean>(DataLongBean.class,
                AppConfig.getBaseUrl(), "starTrek/buySlave").addParam("sid", sid)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 召回奴隶
     * 
     * @param token
     * @param sid
     * @return
     */
    public static ApiRequest<DataBeanZhanHuan> callBack(String token, String sid) {
        // The same sid request sent to starTrek/callBack, parsed as DataBeanZhanHuan.
        return new GetRequest<DataBeanZhanHuan>(DataBeanZhanHuan.class,
                AppConfig.getBaseUrl(), "starTrek/callBack").addParam("sid", sid)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 升级星级
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> upGradeStar(String token) {
        // A token-only request to starTrek/upGradeStar.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "starTrek/upGradeStar").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 获取最近联系人
     * 
     * @param token
     * @param ids
     * @return
     */
    public static ApiRequest<ContactsVo> getRecentlyContacts(String token, String ids) {
        // ids is a single String sent unchanged to user/relationship/recently, and the reply is
        // parsed as ContactsVo.
        return new GetRequest<ContactsVo>(ContactsVo.class,
                AppConfig.getBaseUrl(), "user/relationship/recently").addParam("ids", ids)
                .addParam("token", token).addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 获取设置
     * 
     * @param token
     * @return
     */
    public static ApiRequest<MessageSettingVo> getNotifi(String token) {
        // A token-only read from user/getNotifi, parsed as MessageSettingVo. setNotifi sends the
        // writes.
        return new GetRequest<MessageSettingVo>(MessageSettingVo.class,
                AppConfig.getBaseUrl(), "user/getNotifi").addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 设置设置
     * 
     * @param token
     * @param message
     * @param disturb
     * @param st
     * @param et
     * @return
     */
    public static ApiRequest<BaseResult> setNotifi(String token, Boolean message, Boolean disturb, int st,
            int et) {
        // message and disturb are boxed Booleans and st and et are ints, all sent to
        // user/setNotifi.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/setNotifi").addParam("message", message)
                .addParam("disturb", disturb).addParam("st", st).addParam("et", et).addParam("ver", "3.22")
                .addParam("via", "1").addParam("token", token);
    }

    /**
     * 更新lbs
     * 
     * @param token
     * @param lbs
     * @return
     */
    public static ApiRequest<BaseResult> updateLbs(String token, String lbs) {
        // Sends only lbs with the token to user/updateLbs, without the channel fields that isLogin
        // adds.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/updateLbs").addParam("ver", "3.22")
                .addParam("via", "1").addParam("lbs", lbs).addParam("token", token);
    }

    /**
     * 奴隶弹窗 0-3星弹出窗口
     * 
     * @param token
     * @return
     */
    public static ApiRequest<SlavePopVo> queryFriends(String token, int page) {
        // Paged by page only, with no size, from starTrek/queryFriends, parsed as SlavePopVo.
        return new GetRequest<SlavePopVo>(SlavePopVo.class,
                AppConfig.getBaseUrl(), "starTrek/queryFriends").addParam("page", page)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 查询改名改币
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ReNameCoin> queryReNameCoin(String token) {
        // A token-only query of user/queryReNameCoin, parsed as ReNameCoin.
        return new GetRequest<ReNameCoin>(ReNameCoin.class,
                AppConfig.getBaseUrl(), "user/queryReNameCoin").addParam("token", token).addParam("via", "1")
                .addParam("ver", "3.22");
    }

    /**
     * 改名
     * 
     * @param token
     * @param name
     * @return
     */
    public static ApiRequest<BaseResult> updateName(String token, String name) {
        // The new name goes out under the name nickname to user/updateName.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/updateName").addParam("token", token).addParam("nickname", name)
                .addParam("via", "1").addParam("ver", "3.22");
    }

    /**
     * 请求房间类型
     * 
     * @param token
     * @return
     */
    public static ApiRequest<Wolf_Game_Lists> findActivityChildrenList(String token, int parentId) {
        // Sends parentId to api/findActivityChildrenList, and the reply is parsed as
        // Wolf_Game_Lists.
        return new GetRequest<Wolf_Game_Lists>(Wolf_Game_Lists.class,
                AppConfig.getBaseUrl(), "api/findActivityChildrenList").addParam("ver", "3.22")
                .addParam("parentId", parentId).addParam("via", "1").addParam("token", token);
    }

    /**
     * Like recommendUsers, but with only index, against api/recommend/recommendWolfUsers.
     */
    public static ApiRequest<HomeRecommendResult> recommendWolfUsers(int index, String token) {
        return new GetRequest<HomeRecommendResult>(HomeRecommendResult.class,
                AppConfig.getBaseUrl(), "api/recommend/recommendWolfUsers").addParam("index", index)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * Same path and parameters as createRoomByUser. roomType is sent under the name type.
     */
    public static ApiRequest<GameFragmentGoRoom> createRoomByUserV2(String token, int roomType) {
        return new GetRequest<GameFragmentGoRoom>(GameFragmentGoRoom.class,
                AppConfig.getBaseUrl(), "api/creatRoomByUser").addParam("ver", "3.22")
                .addParam("type", roomType).addParam("via", "1").addParam("token", token);
    }

    /**
     * 分享出去
     */
    public static ApiRequest<ShareBean> getShareLink(String token) {
        // Uses a fixed host string instead of AppConfig.getBaseUrl, so this request ignores the
        // configured base URL. The reply is parsed as ShareBean.
        return new GetRequest<ShareBean>(ShareBean.class,
                "http://api.service.example/", "sys/shareLink").addParam("ver", "3.22")
                .addParam("token", token).addParam("via", "1");
    }

    /**
     * 查询总胜率
     */
    public static ApiRequest<WinRateBeanVo> getWholeWinRate(String token, String id) {
        // Sends the user id to werewolf/queryWholeWinRate. getWinRate adds userCount on a
        // different path.
        return new GetRequest<WinRateBeanVo>(WinRateBeanVo.class,
                AppConfig.getBaseUrl(), "werewolf/queryWholeWinRate").addParam("id", id)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 单个道具使用
     * 
     * @param id
     * @param toUid
     * @param roomId
     * @return
     */
    public static ApiRequest<BaseResult> usePropToUser(String token, long id, long toUid, long roomId) {
        // Same path as usePropItem, with count fixed at 1 and a target toUid. id is a long here
        // but an int there.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/prop/use").addParam("id", id).addParam("toUid", toUid)
                .addParam("roomId", roomId).addParam("count", 1).addParam("ver", "3.22").addParam("via", "1")
                .addParam("token", token);
    }

    /**
     * 查询胜率
     */
    public static ApiRequest<WinRateBeanVo> getWinRate(String token, String id, String userCount) {
        // Adds userCount, a String, to the id for werewolf/queryWinRate. The result type
        // WinRateBeanVo is the same as getWholeWinRate's.
        return new GetRequest<WinRateBeanVo>(WinRateBeanVo.class,
                AppConfig.getBaseUrl(), "werewolf/queryWinRate").addParam("id", id)
                .addParam("userCount", userCount).addParam("ver", "3.22").addParam("via", "1")
                .addParam("token", token);
    }

    /**
     * 举报某某
     * 
     * @param rid
     * @param rType
     * @return
     */
    public static ApiRequest<BaseResult> reportSomebody(String token, long rid, long roomId, long actId,
            int rType, int playerCount) {
        // Sends rid, roomId, actId, rType and playerCount to the reportSomebody path and reads a
        // BaseResult.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "/api/reportSomebody").addParam("playerCount", playerCount)
                .addParam("rid", rid).addParam("roomId", roomId).addParam("actId", actId).addParam("rType", rType)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 踢人 kickUid被踢用户的id roomId房间id
     */
    public static ApiRequest<BaseResult> kickRoomUser(String token, long kickUid, long roomId) {
        // The same request as kickUser, built with its parameters in a different order.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/kickUser").addParam("kickUid", kickUid).addParam("roomId", roomId)
                .addParam("ver", "3.22").addParam("via", "1").addParam("token", token);
    }

    /**
     * 点赞好人
     * 
     * @param pid
     * @param actId
     * @param roomId
     * @return
     */
    public static ApiRequest<BaseResult> praiseSomebody(String token, long pid, long roomId, long actId) {
        // Sends pid, roomId and actId to api/praiseSomebody. ver is not added.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/praiseSomebody").addParam("roomId", roomId).addParam("pid", pid)
                .addParam("actId", actId).addParam("via", "1").addParam("token", token);
    }

    /**
     * 获取唤醒币充值列表
     */
    public static ApiRequest<RechargeModel> getProducts(String token) {
        // payType is fixed to android, and the product list comes back as RechargeModel.
        return new GetRequest<RechargeModel>(RechargeModel.class,
                AppConfig.getBaseUrl(), "pay/products").addParam("payType", "android").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 停止匹配游戏
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> unMatchingActivity(String token) {
        // type is fixed as the string 140 rather than taken from the caller.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/activity/unMatchingActivity").addParam("type", "140").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 匹配CP
     * 
     * @param token
     * @param type
     * @return
     */
    public static ApiRequest<BaseResult> postActivity(String token, int type) {
        // Same api/activity path as getActivity, but parsed as BaseResult.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/activity").addParam("type", type).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * CP历史记录
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<GameDuizhanBean> getCpHistory(String token, int page, int size) {
        // Paged history from api/cp/gameCpUserHistory, parsed as GameDuizhanBean.
        return new GetRequest<GameDuizhanBean>(GameDuizhanBean.class,
                AppConfig.getBaseUrl(), "api/cp/gameCpUserHistory").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * CP排行榜top10
     * 
     * @param token
     * @param type
     * @return
     */
    public static ApiRequest<LittleGameBean> getCpUserRank(String token, int type, int timeType) {
        // type goes out as gameType alongside timeType to api/cp/userRank. getCpRankByType uses
        // the same two names on another path.
        return new GetRequest<LittleGameBean>(LittleGameBean.class,
                AppConfig.getBaseUrl(), "api/cp/userRank").addParam("gameType", type).addParam("timeType", timeType)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 当前用户再此邀约CP
     * 
     * @param token
     * @param type cp类型
     * @param uid
     * @return
     */
    public static ApiRequest<OneMoreGmaeBean> inviteCp(String token, int type, long uid) {
        // Sends uid and type to api/activity/inviteCP, parsed as OneMoreGmaeBean like playAgainCp.
        return new GetRequest<OneMoreGmaeBean>(OneMoreGmaeBean.class,
                AppConfig.getBaseUrl(), "api/activity/inviteCP").addParam("uid", uid).addParam("type", type)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * CP再来一局
     * 
     * @param token
     * @param type
     * @param uid
     * @return
     */
    public static ApiRequest<OneMoreGmaeBean> playAgainCp(String token, int type, long uid) {
        // Same parameters and result type as inviteCp, sent to api/activity/playAgainCP.
        return new GetRequest<OneMoreGmaeBean>(OneMoreGmaeBean.class,
                AppConfig.getBaseUrl(), "api/activity/playAgainCP").addParam("uid", uid).addParam("type", type)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 取消匹配的CP
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> cancelCp(String token, long activityId) {
        // Sends activityId to the cancelCP path. refuseCp and agreeCp use the same parameter set.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "/api/activity/cancelCP").addParam("activityId", activityId)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 拒绝CP
     * 
     * @param token
     * @param activityId
     * @return
     */
    public static ApiRequest<BaseResult> refuseCp(String token, long activityId) {
        // Sends activityId to api/activity/refuseCP.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/activity/refuseCP").addParam("activityId", activityId)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 同意CP
     * 
     * @param token
     * @param activityId
     * @return
     */
    public static ApiRequest<BaseResult> agreeCp(String token, long activityId) {
        // Mirrors refuseCp, sending to api/activity/agreeCP.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/activity/agreeCP").addParam("activityId", activityId)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * CP总排行榜
     * 
     * @param token
     * @return
     */
    public static ApiRequest<RanKingBean> getCpRankByType(String token, int type, int timeType) {
        // type and timeType go out as gameType and timeType to api/cp/rankListByType, and the
        // reply is parsed as RanKingBean.
        return new GetRequest<RanKingBean>(RanKingBean.class,
                AppConfig.getBaseUrl(), "api/cp/rankListByType").addParam("gameType", type)
                .addParam("timeType", timeType).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * Sends gameType with appCode undercover to api/getGameZip. The reply is parsed as
     * DownLoadResouce.
     */
    public static ApiRequest<DownLoadResouce> getGameZip(int gameType, String token) {
        return new GetRequest<DownLoadResouce>(DownLoadResouce.class,
                AppConfig.getBaseUrl(), "api/getGameZip").addParam("gameType", gameType)
                .addParam("appCode", "undercover").addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 查看我参与的所有竞猜
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<CaiCaiAll> getMyGuessLog(String token, int page, int size) {
        // A paged list from guess/myGuessLog, parsed as CaiCaiAll, the type shared with
        // getGuessList and getMyGuess.
        return new GetRequest<CaiCaiAll>(CaiCaiAll.class,
                AppConfig.getBaseUrl(), "guess/myGuessLog").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 查询竞猜列表
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<CaiCaiAll> getGuessList(String token, int page, int size) {
        // Same paging and result type as getMyGuessLog, sent to guess/guessList.
        return new GetRequest<CaiCaiAll>(CaiCaiAll.class,
                AppConfig.getBaseUrl(), "guess/guessList").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 查看我发起过的竞猜
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<CaiCaiAll> getMyGuess(String token, int page, int size) {
        // Same paging and result type as getMyGuessLog, sent to guess/myGuess.
        return new GetRequest<CaiCaiAll>(CaiCaiAll.class,
                AppConfig.getBaseUrl(), "guess/myGuess").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 发起竞猜
     * 
     * @param token
     * @param endTime
     * @param title
     * @param items
     * @return
     */
    public static ApiRequest<BaseResult> sponsorGuess(String endTime, String title, String items,
            String token) {
        // endTime goes out as endDrawTime and items as one String. token is the last argument
        // here.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess/sponsorGuess").addParam("endDrawTime", endTime)
                .addParam("title", title).addParam("items", items).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 竞猜详情
     * 
     * @param token
     * @param guessId
     * @return
     */
    public static ApiRequest<CaiDetail> getGuessDetail(String token, Long guessId) {
        // guessId is a boxed Long whose value is sent to guess/guessDetail. The reply is parsed as
        // CaiDetail.
        return new GetRequest<CaiDetail>(CaiDetail.class,
                AppConfig.getBaseUrl(), "guess/guessDetail").addParam("guessId", guessId).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 下注
     * 
     * @return
     */
    public static ApiRequest<BaseResult> buttonPour(String token, Long guessId, String id, int number) {
        // id goes out as guessItemId and number as amount, together with guessId, to
        // guess/buttonPour.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess/buttonPour").addParam("guessId", guessId)
                .addParam("guessItemId", id).addParam("amount", number).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 开奖
     * 
     * @return
     */
    public static ApiRequest<BaseResult> drawGuess(String token, Long guessId, String guessItemId) {
        // Sends guessItemId for guessId to guess/drawGuess.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess/drawGuess").addParam("guessId", guessId)
                .addParam("guessItemId", guessItemId).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 取消竞猜
     * 
     * @return
     */
    public static ApiRequest<BaseResult> dissMissGuess(String token, Long guessId) {
        // Sends guessId to guess/dissMissGuess.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess/dissMissGuess").addParam("guessId", guessId).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 举报
     * 
     * @return
     */
    public static ApiRequest<BaseResult> reportGuess(String token, Long guessId) {
        // Sends guessId to the reportGuess path under guess.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess//reportGuess").addParam("guessId", guessId).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * Sends idx to user/tag/del. The other tag calls share the user/tag prefix.
     */
    public static ApiRequest<BaseResult> delUserTag(String token, String idx) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/tag/del").addParam("idx", idx).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 我的好友动态（好友文章）
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<FriendArticlesResult> getFriendsDynamic(String token, int page, int size) {
        // Paged data from user/friends/dynamic, parsed as FriendArticlesResult.
        return new GetRequest<FriendArticlesResult>(
                FriendArticlesResult.class, AppConfig.getBaseUrl(), "user/friends/dynamic")
                .addParam("page", page).addParam("size", size).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * A paged list from shout/queryShout, parsed as ShoutBean.
     */
    public static ApiRequest<ShoutBean> queryShout(String token, int page, int size) {
        return new GetRequest<ShoutBean>(ShoutBean.class,
                AppConfig.getBaseUrl(), "shout/queryShout").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * A token-only request to api/gift/recvTop1, parsed as HuakuiBean.
     */
    public static ApiRequest<HuakuiBean> getRecvTop1(String token) {
        return new GetRequest<HuakuiBean>(HuakuiBean.class,
                AppConfig.getBaseUrl(), "api/gift/recvTop1").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * all and reply are ints sent with the content to shout/shout.
     */
    public static ApiRequest<BaseResult> shout(String token, String content, int all, int reply) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "shout/shout").addParam("content", content).addParam("all", all)
                .addParam("reply", reply).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * Paged replies for sid from shout/commentShouts. commentShout sends one reply with an int
     * sid.
     */
    public static ApiRequest<ReplyDetailBean> getShoutComments(String token, String sid, int page, int size) {

        return new GetRequest<ReplyDetailBean>(ReplyDetailBean.class,
                AppConfig.getBaseUrl(), "shout/commentShouts").addParam("sid", sid).addParam("page", page)
                .addParam("size", size).addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * sid is an int here but a String in getShoutComments. content goes to shout/commentShout.
     */
    public static ApiRequest<BaseResult> commentShout(String token, int sid, String content) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "shout/commentShout").addParam("sid", sid).addParam("content", content)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * Sends key and value to user/tag/add.
     */
    public static ApiRequest<BaseResult> addUserTag(String token, String key, String value) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/tag/add").addParam("key", key).addParam("value", value)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * Sends idx with the new key and value to user/tag/update.
     */
    public static ApiRequest<BaseResult> updateUserTag(String token, String idx, String key, String value) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/tag/update").addParam("idx", idx).addParam("key", key)
                .addParam("value", value).addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * Sends srcIdx and descIdx to user/tag/change.
     */
    public static ApiRequest<BaseResult> changeUserTag(String token, String srcIdx, String descIdx) {
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/tag/change").addParam("srcIdx", srcIdx)
                .addParam("descIdx", descIdx).addParam("token", token).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 查看我最新9张照片
     * 
     * @param token
     * @return
     */
    public static ApiRequest<UserCenterPhoto> getArticlePics(String token, long userId) {
        // userId is a long sent to group/user/article/pics, and the reply is parsed as
        // UserCenterPhoto.
        return new GetRequest<UserCenterPhoto>(UserCenterPhoto.class,
                AppConfig.getBaseUrl(), "group/user/article/pics").addParam("userId", userId)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 是否参与竞猜
     * 
     * @param token
     * @return
     */
    public static ApiRequest<BaseResult> inGuess(String token) {
        // A token-only request to guess/inGuess.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "guess/inGuess").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 获取用户信息
     * 
     * @return
     */
    public static ApiRequest<UserInfoResult> getSimpleUserInfo(String userId) {
        // The same path-based lookup as getUserInfo, but under user/simple/.
        return new GetRequest<UserInfoResult>(UserInfoResult.class,
                AppConfig.getBaseUrl(), "user/simple/").addParam("via", "1").addParam("ver", "3.22")
                .appendPath(userId);
    }

    /**
     * 获取花排行榜
     * 
     * @param token
     * @param page
     * @param size
     * @return
     */
    public static ApiRequest<TopHuakui> getGiftRecvTop(String token, int page, int size) {
        // A paged list from api/gift/giftRecvTop, parsed as TopHuakui.
        return new GetRequest<TopHuakui>(TopHuakui.class,
                AppConfig.getBaseUrl(), "api/gift/giftRecvTop").addParam("page", page).addParam("size", size)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 获取装饰
     * 
     * @param token
     * @return
     */
    public static ApiRequest<UserzoneTagBean> getTitleModel(String token, int ttype) {
        // ttype is passed unchanged to user/titleModel, and the reply is parsed as
        // UserzoneTagBean.
        return new GetRequest<UserzoneTagBean>(UserzoneTagBean.class,
                AppConfig.getBaseUrl(), "user/titleModel").addParam("ttype", ttype).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 查询排行榜
     * 
     * @param token
     * @param type
     * @return
     */

    public static ApiRequest<CelebrityRankInfo> queryWinLog(String token, int type) {
        // Sends type and token to api/sakuran/queryWinLog, parsed as CelebrityRankInfo.
        return new GetRequest<CelebrityRankInfo>(CelebrityRankInfo.class,
                AppConfig.getBaseUrl(), "api/sakuran/queryWinLog").addParam("token", token)
                .addParam("type", type).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 查询首冲大礼包
     * 
     * @return
     */
    public static ApiRequest<FirstGiftBag> getNoviceGiftBag(String token) {
        // A token-only request to pay/noviceGiftBag, parsed as FirstGiftBag. redeemCoin is a
        // separate call.
        return new GetRequest<FirstGiftBag>(FirstGiftBag.class,
                AppConfig.getBaseUrl(), "pay/noviceGiftBag").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 获取个人战绩
     * 
     * @param token
     * @return
     */
    public static ApiRequest<CelebrityHistoryBean> getSakuranHistory(int page, String token) {
        // Paged by page only, with no size, from the sakuran history path, parsed as
        // CelebrityHistoryBean.
        return new GetRequest<CelebrityHistoryBean>(
                CelebrityHistoryBean.class, AppConfig.getBaseUrl(), "api/sakuran/getGameHistoy")
                .addParam("page", page).addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 租房子
     * 
     * @param roomId
     * @param type
     * @return
     */
    public static ApiRequest<BaseResult> buyRoom(String token, long roomId, int type) {
        // Sends roomId and an int type to api/room/buyRoom.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/room/buyRoom").addParam("token", token)
                .addParam("roomId", roomId).addParam("type", type).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 我的包厢
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ComParmentBean> getMyRooms(String token, int page, int size) {
        // Paged rooms from api/room/myRoom, parsed as ComParmentBean, the type shared by the other
        // room lists.
        return new GetRequest<ComParmentBean>(ComParmentBean.class,
                AppConfig.getBaseUrl(), "api/room/myRoom").addParam("token", token).addParam("page", page)
                .addParam("size", size).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 关注的房间
     * 
     * @param token
     * @return
     */
    public static ApiRequest<ComParmentBean> getAttenRooms(String token, int page, int size) {
        // Same shape as getMyRooms, sent to api/room/attenRooms.
        return new GetRequest<ComParmentBean>(ComParmentBean.class,
                AppConfig.getBaseUrl(), "api/room/attenRooms").addParam("token", token).addParam("page", page)
                .addParam("size", size).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 我的好友在玩
     */
    public static ApiRequest<ComParmentBean> getFriendsRooms(String token, int page, int size) {
        // Same shape as getMyRooms, sent to api/room/friendsRooms.
        return new GetRequest<ComParmentBean>(ComParmentBean.class,
                AppConfig.getBaseUrl(), "api/room/friendsRooms").addParam("token", token).addParam("page", page)
                .addParam("size", size).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 热门房间
     */
    public static ApiRequest<ComParmentBean> getHotRooms(String token, int page, int size) {
        // Same shape as getMyRooms, sent to api/room/hotRooms.
        return new GetRequest<ComParmentBean>(ComParmentBean.class,
                AppConfig.getBaseUrl(), "api/room/hotRooms").addParam("token", token).addParam("page", page)
                .addParam("size", size).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 抽取公共房间列表
     */
    public static ApiRequest<CompartmentRoomBean> getLotteryRoom(String token, Long lastRoomId) {
        // lastRoomId is a boxed Long passed unchanged to api/room/lotteryRoom. The reply is parsed
        // as CompartmentRoomBean.
        return new GetRequest<CompartmentRoomBean>(CompartmentRoomBean.class,
                AppConfig.getBaseUrl(), "api/room/lotteryRoom").addParam("token", token)
                .addParam("lastRoomId", lastRoomId).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 放弃守护权
     * 
     * @return
     */
    public static ApiRequest<BaseResult> removeGuard(String token, Long uid) {
        // uid is a boxed Long sent with the token to user/removeGuard.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "user/removeGuard").addParam("token", token).addParam("uid", uid)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 搜索自己的房间号 room
     */
    public static ApiRequest<RoomInfoPrivate> searchPrivateRoom(String token, long room) {
        // The same parameters as searchRoom, including the fixed cch, but parsed as
        // RoomInfoPrivate.
        return new GetRequest<RoomInfoPrivate>(RoomInfoPrivate.class,
                AppConfig.getBaseUrl(), "api/room/search").addParam("token", token).addParam("room", room)
                .addParam("via", "1").addParam("ver", "3.22").addParam("cch", "10001");
    }

    /**
     * 获取未缴费公寓 并且 缴费到期
     */
    public static ApiRequest<CompartmentRoomBean> getNoPayRooms(String token) {
        // A token-only request to api/room/queryNoPayRoom, parsed as CompartmentRoomBean.
        return new GetRequest<CompartmentRoomBean>(CompartmentRoomBean.class,
                AppConfig.getBaseUrl(), "api/room/queryNoPayRoom").addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 查询包厢是否关注
     */
    public static ApiRequest<RoomStateBean> isAttenRoom(String token, String roomId) {
        // roomId is a String here and is sent to api/room/isAttenRoom. The reply is parsed as
        // RoomStateBean.
        return new GetRequest<RoomStateBean>(RoomStateBean.class,
                AppConfig.getBaseUrl(), "api/room/isAttenRoom").addParam("token", token)
                .addParam("roomId", roomId).addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 关注包厢
     */
    public static ApiRequest<BaseResult> attenRoom(String token, String roomId, boolean flag) {
        // flag goes out as attenRoom, so this one call covers both values of flag.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/room/attenRoom").addParam("token", token)
                .addParam("roomId", roomId).addParam("attenRoom", flag).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 查询用户空间包厢
     */
    public static ApiRequest<BlowFlshResult> getUserSpaceRoom(String token, long uid) {
        // Sends uid to user/userSpaceRoom, parsed as BlowFlshResult.
        return new GetRequest<BlowFlshResult>(BlowFlshResult.class,
                AppConfig.getBaseUrl(), "user/userSpaceRoom").addParam("uid", uid).addParam("token", token)
                .addParam("ver", "3.22").addParam("via", "1");
    }

    /**
     * 公寓设置房间密码和是否开放
     */
    public static ApiRequest<BaseResult> upSetRoomInfo(String token, long roomId,
            Boolean flag, String pwd, String roomName, Integer theme) {
        // flag goes out as pub and theme as type, both boxed, while pwd and roomName are sent as
        // given to api/room/upSetRoomInfo.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/room/upSetRoomInfo").addParam("token", token)
                .addParam("roomId", roomId).addParam("pub", flag).addParam("type", theme)
                .addParam("pwd", pwd).addParam("roomName", roomName).addParam("ver", "3.22")
                .addParam("via", "1");
    }

    /**
     * 验证公寓密码
     */
    public static ApiRequest<BaseResult> checkRoomPwd(String token, long roomId, String pwd) {
        // Sends roomId with the entered pwd to api/room/checkPwd.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/room/checkPwd").addParam("token", token)
                .addParam("roomId", roomId).addParam("pwd", pwd).addParam("ver", "3.22")
                .addParam("via", "1");

    }

    /**
     * 公寓放弃过期房子
     */
    public static ApiRequest<BaseResult> waiveRoom(String token, long roomId) {
        // Sends roomId to api/room/waiveRoom.
        return new GetRequest<BaseResult>(BaseResult.class,
                AppConfig.getBaseUrl(), "api/room/waiveRoom").addParam("roomId", roomId)
                .addParam("token", token).addParam("ver", "3.22").addParam("via", "1");
    }

}
