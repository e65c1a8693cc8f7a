package com.almelio.lib.control;

public enum IssueKey {

    SHUT_DOWN,//关闭

    /**
     * 滚动任务
     */
    SCROLL_TASK,

    /**
     * 登录成功
     */
    LOGIN_OK,


    DOWNLOAD_COMPLETED,

    /**
     * 每日签到
     */
    DAILY_SIGN_LIST_RESULT,

    /**
     * 输入法关闭
     */
    INPUT_METHOD_CLOSED,

    /**
     * 输入法打开
     */
    INPUT_METHOD_OPENED,


    ZB_TOOLS_CLASSIFY,

    /**
     * 发布帖子并且设置背景成功
     */
    POST_BG_OK,

    /**
     * 更新标签
     */
    UPDATE_BIAOQIAN,

    /**
     * 更新相册
     */
    ADD_PHOTOS_PHOTO,

    /**
     * 设置头像
     */
    SELECT_HEAD_OK,

    /*
    更新用户信息
     */
    UP_DATE_USER_INFO,
    UP_DATE_USER_GAME_INFO,

    /**
     * 更新校花校草排名
     */
    CLELERANKING,

    /**
     * 修改账户昵称完成
     */
    NICK_NAME_LEGAL,

    CONTACT_ITEM, //添加联系人到关注的人

    ADD_CONTACT_SUCCESS, //添加联系人到关注的人

    SELECT_CHAT_USER,//选择一个联系人去聊天

    WECHAT_ZHUAN_ZHANG_INFO, //收到转帐信息,

    WECHAT_REDPACK_MSG, //收到红包信息

    WECHAT_MSG_TIME,  //收到时间消息

    WECHAT_VIC_MSG,

    WECHAT_SETTING_USER, //设置该联系人

    TOPIC,//话题

    OP_CHANNEL,//关注圈子

    /**
     * 声音房间 socket返回数据 data
     */
    SOCKET_MESSAGE,

    /**
     * 聊天数据 包括送礼 onDataChanged(Object o) o是消息实体
     */
    CHAT_MESSAGE,

    REMOVE_PROMPT,//游戏中列表 已开始 邀请

    USENAME_Change,

    SEX,

    Head,

    /**
     * 刷新余额
     */
    coin,

    TASK_NEW_ITEM,

    TASK_EVERY_ITEM,

    MY_FRAGMENT,

    TASK_POINT,

    SOCKETRESTART,//重启socket

    /**
     * 仅分享数据
     */
    SEND_FLOWER_MES_SHARE,

    /**
     * 发布帖子成功 data =是否是名片
     */
    PUBLISH_ARTICAL_SUCCESS,

    DATA_CHANGE,//数据变化通知

    /**
     * 我的个人页面需要更新内容
     */
    MY_FRAGMENT_UPDATE,

    /**
     * 修改了头像
     */
    HEAD_ICON_CHANGE,

    /**
     * 猜猜更新数据
     */
    NEW_CAI_CAI_PUSH
}
