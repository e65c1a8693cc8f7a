/*
 * Sends content to Weibo through the Weibo SDK. Each constructor creates and registers the SDK
 * API, then sends one of three messages: default text plus a default link card, default text plus
 * the caller's image, or a link card built from the caller's URL, description and summary. The
 * default and link paths use the Weibo client when it supports the API and otherwise fall back to
 * web authorization. The image path chooses by shareType instead. The web path reads the token
 * saved under weibo_token and stores any new valid token there, so later shares can reuse it. The
 * context is cast to Activity when sending, so it must be an Activity.
 */
package com.almelio.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.almelio.R;
import com.almelio.lib.BaseApplication;
import com.almelio.lib.utils.PrefsManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

/***
 * 分享到微博里面去
 *
 */

public class WeiboShare {

	/**
	 * Each constructor sends its share request at once, so creating an instance is the share
	 * action.
	 */
	private Context context;
	/**
	 * Set only by buildWebpageObject when the icon decodes; it stays null otherwise.
	 */
	private Bitmap thumbBitmap;
	private IWeiboShareAPI weiboApi = null;
	private String accessToken;
	private String actionUrl;
	private String description;
	private String summary;
	/**
	 * Read only by sendImageMessage. The other send paths ignore it and probe the client instead.
	 */
	private int shareType;

	/**
	 * @param context
	 *            上下文
	 * @param shrareType
	 *            分享方式 1：微博客户端 2：网页授权
	 */
	public WeiboShare(final Context context, int shrareType) {

		super();
		this.context = context;
		this.shareType = shrareType;
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		// The app is registered with the SDK before any request is sent.
		weiboApi.registerApp();
		// 分享默认的文字和链接
		boolean text = true;
		boolean image = false;
		boolean webpage = true;
		boolean music = false;
		boolean video = false;
		boolean voice = false;

		// Default share: fixed text plus the download link card, with no image.
		sendMultiMessage(text, image, webpage, music, video, voice);

	}

	/**
	 * @param context
	 *            上下文
	 * @param shrareType
	 *            分享方式 1：微博客户端 2：网页授权
	 * @param scareBitmap
	 *            分享图片
	 */
	public WeiboShare(final Context context, int shrareType,
			Bitmap scareBitmap) {
		super();
		this.context = context;
		this.shareType = shrareType;
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp();
		// 分享默认的文字和图片
		boolean text = true;
		boolean image = true;
		// Text plus the caller's bitmap. Whether it goes to the client or the web flow depends
		// only on shrareType.
		sendImageMessage(text, image, scareBitmap);
	}

	public WeiboShare(final Context context, int shrareType,
			String actionUrl, String description,
			String summary) {
		super();
		this.context = context;
		this.shareType = shrareType;
		this.actionUrl = actionUrl;
		this.description = description;
		this.summary = summary;
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp();
		// 只分享网页链接
		boolean text = false;
		boolean image = false;
		boolean webpage = true;
		boolean music = false;
		boolean video = false;
		boolean voice = false;

		sendWebpageMessage(text, image, webpage, music, video, voice,
				actionUrl,description,summary);
		
	}



	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	private void sendMultiMessage(boolean hasText, boolean hasImage,
			boolean hasWebpage, boolean hasMusic, boolean hasVideo,
			boolean hasVoice) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
		if (hasText) {
			weiboMessage.textObject = buildTextObject();
		}

		if (hasImage) {
			weiboMessage.imageObject = buildDefaultImageObject();
		}

		if (hasWebpage) {
			weiboMessage.mediaObject = buildDefaultWebpage();

		}

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// When the client is missing or cannot handle the request, the same request goes through
		// web authorization, using the app key, redirect address and scopes in AuthInfo.
		if (weiboApi.isWeiboAppSupportAPI()) {// 检查微博客户端环境是否正常
			weiboApi.sendRequest((Activity) context, request);// 用transaction唯一标识一个请求
		} else {
			// 读取已保存的accessToken
			AuthInfo info = new AuthInfo(context, "YOUR_WEIBO_APP_KEY",
					"http://app.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			// Null when no token has been saved yet.
			accessToken = PrefsManager.getPreferences().getString(
					"weibo_token", null);
			weiboApi.sendRequest((Activity) context, request, info, accessToken,
					new WeiboAuthListener() {

						@Override
						public void onWeiboException(WeiboException e) {
						}

						@Override
						public void onComplete(Bundle bundle) {
							Oauth2AccessToken newToken = Oauth2AccessToken
									.parseAccessToken(bundle);
							// Only a parsed, still-valid session is saved. A missing or invalid
							// one leaves the previously saved token unchanged.
							if (newToken != null && newToken.isSessionValid()) {
								String token = newToken.getToken();
								PrefsManager
										.getPreferences()
										.edit()
										.putString("weibo_token",
												token).commit();
							}
						}

						@Override
						public void onCancel() {
						}
					});
		}
	}
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	private void sendWebpageMessage(boolean hasText, boolean hasImage,
                                    boolean hasWebpage, boolean hasMusic, boolean hasVideo,
                                    boolean hasVoice, String actionUrl, String description, String summary) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
		if (hasText) {
			weiboMessage.textObject = buildTextObject();
		}

		if (hasImage) {
			weiboMessage.imageObject = buildDefaultImageObject();
		}

		if (hasWebpage) {
			weiboMessage.mediaObject = buildWebpageObject(actionUrl, description, summary);

		}

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// The choice between client and web authorization is made the same way as in
		// sendMultiMessage, by probing client support.
		if (weiboApi.isWeiboAppSupportAPI()) {// 检查微博客户端环境是否正常
			weiboApi.sendRequest((Activity) context, request);// 用transaction唯一标识一个请求
		} else {
			// 读取已保存的accessToken
			AuthInfo info = new AuthInfo(context, "YOUR_WEIBO_APP_KEY",
					"http://app.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			accessToken = PrefsManager.getPreferences().getString(
					"weibo_token", null);
			weiboApi.sendRequest((Activity) context, request, info, accessToken,
					new WeiboAuthListener() {

						@Override
						public void onWeiboException(WeiboException e) {
						}

						@Override
						public void onComplete(Bundle bundle) {
							Oauth2AccessToken newToken = Oauth2AccessToken
									.parseAccessToken(bundle);
							if (newToken != null && newToken.isSessionValid()) {
								String token = newToken.getToken();
								PrefsManager
										.getPreferences()
										.edit()
										.putString("weibo_token",
												token).commit();
							}
						}

						@Override
						public void onCancel() {
						}
					});
		}
	}

	/**
	 * 创建多媒体（网页）消息对象。
	 *
	 * @return 多媒体（网页）消息对象。
	 */
	private WebpageObject buildWebpageObject(String actionUrl, String description, String summary) {

		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = "BiBi娱乐社区";
		// String concatenation turns a null description into the text "null" instead of null;
		// actionUrl below is handled the same way.
		mediaObject.description = ""+description;
		// 设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
		// If decoding fails, thumbBitmap stays null, so no thumbnail is set.
		if (thumb != null) {
			thumbBitmap = scaleThumbnail(thumb);
		}
		mediaObject.setThumbImage(thumbBitmap);
		mediaObject.actionUrl = actionUrl+"";
		mediaObject.defaultText = "Webpage 默认文案";
		return mediaObject;
	}

	/**
	 * 创建多媒体（网页）消息对象。
	 *
	 * @return 多媒体（网页）消息对象。
	 */
	private WebpageObject buildDefaultWebpage() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = "BiBi娱乐社区，强烈推荐！";
		mediaObject.description = "我好像中毒了！你画我猜、谁是卧底根本停不下来！快来解救我吧！";
		// 设置缩略图
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
		// The scaled icon stays local here, so the thumbBitmap field is not touched.
		mediaObject.setThumbImage(thumb == null ? null : scaleThumbnail(thumb));
		mediaObject.actionUrl = "http://m.app.example/downloads/app.xhtml";
		return mediaObject;
	}

	// 把缩略图缩到约 32KB（按每像素 4 字节计）以内
	private Bitmap scaleThumbnail(Bitmap bitmap) {
		// Picks the factor that brings width times height times 4 bytes down to 32768. For a
		// 256x256 icon: 256*256*4/32768 = 8, whose square root is about 2.83, so the result is
		// 90x90, which is 32400 bytes. A factor of 1 or less returns the bitmap unchanged.
		double scale = Math.sqrt(bitmap.getWidth() * bitmap.getHeight() * 4 / 32768.0);
		Log.e("-=-=-=adf", (int)(bitmap.getWidth() / scale) + "'" + (int)(bitmap.getHeight() / scale));
		return scale > 1 ? Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() / scale), (int)(bitmap.getHeight() / scale), true) : bitmap;
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	private void sendImageMessage(boolean hasText, boolean hasImage, Bitmap bitmap) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
		if (hasText) {
			weiboMessage.textObject = buildTextObject();
		}

		if (hasImage) {
			weiboMessage.imageObject = buildImageObject(bitmap);
		}

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// Only 1 and 2 are handled. Any other value builds the message but sends nothing.
		if (shareType == 1) {// 1：微博客户端，2：网页授权
			weiboApi.sendRequest((Activity) context, request);
		} else if (shareType == 2) {
			AuthInfo info = new AuthInfo(context, "YOUR_WEIBO_APP_KEY",
					"http://app.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			accessToken = PrefsManager.getPreferences().getString(
					"weibo_token", null);
			weiboApi.sendRequest((Activity) context, request, info, accessToken,
					new WeiboAuthListener() {

						@Override
						public void onWeiboException(WeiboException e) {
						}

						@Override
						public void onComplete(Bundle bundle) {
							Oauth2AccessToken newToken = Oauth2AccessToken
									.parseAccessToken(bundle);
							if (newToken != null && newToken.isSessionValid()) {
								String token = newToken.getToken();
								PrefsManager
										.getPreferences()
										.edit()
										.putString("weibo_token",
												token).commit();
							}
						}

						@Override
						public void onCancel() {
						}
					});
		}
	}

	/**
	 * 创建文本消息对象。
	 *
	 * @return 文本消息对象。
	 */
	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = "BiBi娱乐社区,专属于你的娱乐app,快来呀";
		return textObject;
	}

	/**
	 * 创建图片消息对象。
	 *
	 * @return 图片消息对象。
	 */
	private ImageObject buildImageObject(Bitmap bitmap) {
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(bitmap);
		return imageObject;
	}

	/**
	 * 创建图片消息对象。
	 *
	 * @return 图片消息对象。
	 */
	private ImageObject buildDefaultImageObject() {
		ImageObject imageObject = new ImageObject();
		// The icon is decoded through the application's resources rather than the stored context.
		Bitmap icon = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(),
                R.drawable.icon_share);
		imageObject.setImageObject(icon);
		return imageObject;
	}
}
