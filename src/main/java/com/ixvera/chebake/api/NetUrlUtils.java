/*
 * Holds the REST endpoint addresses the client calls, each built by appending a fixed path suffix
 * to one base address. The base address is read from the system property chebake.baseurl, with a
 * built-in default. All endpoint strings are concatenated once, during class initialization, from
 * the base value at that moment. Several constants share a suffix and so resolve to the same
 * address. createPhotoUrl turns a stored image path into an address that can be fetched, reading
 * the base at call time.
 */
package com.ixvera.chebake.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * Every member is static. Static initializers run top to bottom, so BASEURL has to stay declared
 * above the constants that concatenate it; that keeps it set when their expressions are evaluated.
 */
public class NetUrlUtils {
      public static String BASEURL=System.getProperty("chebake.baseurl", "https://api.service.example/api/v1/");

    /***********************************登录模块**********************************/
    //用户名登录
    public static String USER_NAME_LOGIN=BASEURL+"5c78dbfd977cf";
    //用户手机号登录
    public static String USER_MOBILE_LOGIN=BASEURL+"5c78dca45ebc1";
    //注册
    public static String REGISTER_USER=BASEURL+"5cad9f63e4f94";
    //忘记密码
    public static String FORGET_PASSWORD=BASEURL+"5caeeba9866aa";
    //第三方登录
    public static String USER_SOCIAL_LOGIN=BASEURL+"5d7660a421e69";
    //获取支付宝授权登录参数
    public static String GET_AUTH_PARAMS=BASEURL+"5ec77a75a739e";
    //绑定支付宝账号
    public static String BIND_ALI_PAY_ACCOUNT=BASEURL+"5ec77deff1f99";
    //发送验证码
    public static String GET_VERIFY_CODE=BASEURL+"5b5bdc44796e8";
    //亲密度计算规则
    public static String SYSTEMS_GET_CONFIG=BASEURL+"5e1c14cdc2b32";
    //绑定微信号
    public static String BIND_WECHAT_ACCOUNT=BASEURL + "5d7757d28d076";


    //获取用户信息
    public static String GET_USER_INFO=BASEURL+"5c78c4772da97";
    //获取用户关注的人的动态视频
    public static String GET_USER_ATTENTION_VIDEO=BASEURL+"5dc222732af92";
    //获取视频列表
    public static String VIDEO_LIST=BASEURL+"5db2515e4a5d8";
    //关注
    public static String USER_ADDONS_FOLLOW=BASEURL+"5d7e38b5e7e31";
    //视频收藏
    public static String VIDEO_COLLECTION=BASEURL+"5db267a6059aa";
    //视频点赞
    public static String VIDEO_PRAISE=BASEURL+"5db26376dbd40";
    //城市视频列表
    public static String CITY_VIDEO_LIST=BASEURL+"5ec774590d686";
    //车合视频
    public static String CAR_VIDEO_LIST=BASEURL+"5ec77ab13ef19";
    //保存播放
    public static String CAR_VIDEO_ADD_NUM=BASEURL+"5deef67f81204";
    //视频搜索
    public static String SEARCH_VIDEO_NEW=BASEURL+"5e6b5eccdff6b";
    //视频点赞列表
    public static String VIDEO_PRAISE_LIST=BASEURL+"5eb3c97f6e2b8";
    //视频评论列表
    public static String VIDEO_COMMENTARY_LIST=BASEURL+"5db26b1866354";
    //发布视频评论
    public static String VIDEO_COMMENTARY=BASEURL+"5db268982240f";

    //车友圈标签列表
    public static String BUCK_CIRCLE_LABEL=BASEURL+"5e3fe4638b6e1";
    //车友圈列表
    public static String BUCK_CIRCLE_LIST=BASEURL+"5e422aae53cc9";
    //车友圈骑友头像
    public static String BUCK_CIRCLE_RIDERS=BASEURL+"5ec8fe25ba9c5";
    //车友圈展示3条活动展示在活动页面
    public static String BUCK_EVENT_LIST=BASEURL+"5ec726c72adda";
    //车友圈无标签
    public static String BUCK_INTEREST_LIST=BASEURL+"5ec265f4040d4";
    //车友圈标签详情
    public static String BUCK_PARTICULARS=BASEURL+"5ec88445c18aa";
    //动态点赞
    public static String DYNAMIC_PRAISE = BASEURL+"5e427b5b582ca";
    //动态收藏
    public static String DYNAMIC_COLLECT = BASEURL+"5ec896ad6556b";
    //动态详情
    public static String DYNAMIC_DETAILS = BASEURL+"5e4182dc14918";
    //动态列表
    public static String DYNAMIC_LIST = BASEURL+"5e425d51cab57";
    //评论列表
    public static String COMMENT_LIST = BASEURL+"5e426690836a9";
    //评论发布
    public static String PUBLISH_COMMENT = BASEURL+"5e425f848db17";
    //品牌列表（品牌展示查询并递归）
    public static String BRAND_LIST =BASEURL + "5ec4e2b7229d4";
    //系列列表
    public static String SERIES_LIST =BASEURL + "5ec65ccfecb6b";
    //加入站点字段
    public static String SITE_LIST =BASEURL + "5e7d9c77cc5ff";
    //标签
    public static String Label_LIST =BASEURL + "5ebfccbff3213";
    //阿里oss凭证
    public static String OSS_PROOF = BASEURL + "5e01ca4f0db88";

    public static String PICTURE_ID = BASEURL + "5eccc4a4573bf";

    //上传接口
    public static String UPLOADING = BASEURL + "5e4178001e30c";

    //新增车友会活动
    public static String CREATE_ACTIVITY = BASEURL + "5ec5e39f39e3c";

    //报名车友会活动
    public static String DISCUSS = BASEURL + "5ec8ce9801320";
    //查询关注/粉丝
    public static String ATTENTION_FAN_LIST = BASEURL + "5cb6c07f79fb8";
    //我的车友会查询
    public static String MY_EVENT_LIST = BASEURL + "5ec765ed3caf2";
    //字典类型列表
    public static String TYPE_LIST = BASEURL+"5ec50c7021c67";   //字典明细列表  车型/活动分类
    public static String COLOR_LIST = BASEURL+"5ec4eb75ae916";  //字典明细列表  车色/活动费用
    public static String QUANTITY = BASEURL+"5ec897cb6a973"; //字典明细列表  活动规模
    //热门搜索词
    public static String CAR_CLUB_LIST = BASEURL + "5e4e9c8aad28a"; // 车友会热门搜索词
    public static String PRAISE = BASEURL + "5ec8d4037ffe1"; //点赞

    /**
     * Same suffix as FRIENDS_LIST and GROUP_FRIEND_LIST, so all three always resolve to one
     * address.
     */
    public static String FRIEND_LIST = BASEURL + "5ec8d7747f1bb"; //粉丝、关注、骑友、访客数据查询

    public static String EACH_OTHER_LIST = BASEURL + "5fb1e1fcf2c27"; //粉丝、关注、互相关注列表

    public static String ADD_FRIEND = BASEURL + "5e4e494d1b734"; //关注

    /**
     * Same suffix as USER_ADDONS_FOLLOW, so both constants always name the same address. Changing
     * one string does not move the other.
     */
    public static String ATTENTION = BASEURL + "5d7e38b5e7e31"; //关注/取关

    public static String CREATE_FLOCK = BASEURL + "5e4b901d1f533"; //骑友会创建

    public static String RECOMMEND_FRIEND = BASEURL + "5ec8c4810b44f"; //骑友推荐

    //重置密码
    public static String RESET_PASSWORD = BASEURL + "5da9ab4c4c7af";
    public static String RESET_MOBILE = BASEURL + "5d5f4c28b8636";

    public static String FEEDBACK_TYPE = BASEURL + "5d63ba953ee01"; //意见反馈类型

    public static String SUBMEET_FEEDBACK_TYPE = BASEURL + "5cc3f28296cf0"; //提交意见卡发信息

    public static String BLACK_LIST = BASEURL + "5ecf29376cbbe";   //黑名单列表

    public static String REMOVE_BLACKOUT = BASEURL + "5e06ae1c4f3f8";  //移除黑名单

    public static String COLLECTDYNAMIC = BASEURL + "5ec8e924e10d7";  //查询我的收藏

    public static String SEEKUS = BASEURL + "5ecf649edfd00";  //联系我们列表

    /**
     * Shares its suffix with FRIEND_LIST and GROUP_FRIEND_LIST. The label here lists the same four
     * relation kinds served by that one address.
     */
    public static String FRIENDS_LIST = BASEURL + "5ec8d7747f1bb"; //好友列表数据（关注、粉丝，访客，互相关注）
  
    public static String SETPRIVACY = BASEURL + "5ecf353f5f784"; // 编辑朋友圈隐私

    public static String MEMBERLABEL = BASEURL + "5ec5061e73ff3"; //取标签数据

    public static String ADDFRIEND = BASEURL + "5ed6030e78d47"; //添加好友申请

    public static String MESSAGE_IM_USER_INFO = BASEURL + "5ed85e63b34e0"; //查询单个APP会员信息

    /**
     * Same suffix as MESSAGE_IM_USER_INFO, so both constants resolve to an identical address.
     */
    public static String SINGLE_CORE = BASEURL + "5ed85e63b34e0"; //单个核心
    public static String GET_HOT_SEARCH = BASEURL + "5ed4b8e0b3886"; //获取热搜

    //个人中心
    public static String MY_AMEND = BASEURL + "5cb54af125f1c"; //信息修改
    /**
     * Same suffix as MY_EVENT_LIST, so the two are interchangeable as addresses.
     */
    public static String MY_EVENT = BASEURL + "5ec765ed3caf2"; //我的活动
    public static String MY_VIDEO = BASEURL + "5ec7ac2b21830"; //用户视频列表
    public static String COLLECT_VIDEO_LIST = BASEURL+"5db26cc4586fd"; //视频收藏列表
    public static String JOIN_EVENT_LIST = BASEURL+"5ec7417047da9"; //已加入活动列表
    public static String PHOTO_LIST = BASEURL+"5ec79cda50b45"; //我的相册


    /**
     * Same suffix as SYSTEMS_GET_CONFIG, whose label also names the intimacy calculation rules.
     */
    public static String INTIMACY = BASEURL + "5e1c14cdc2b32"; //返回亲密度计算规则
    public static String ATTESTATION_MESSAGE = BASEURL + "5d6bb7f4c39ab"; //认证信息
    public static String ATTESTATION = BASEURL + "5d6baaec27b0d"; //认证

    public static String DELETE_VIDEO = BASEURL + "5dcf4d617f829"; //删除视频
    public static String DELETE_DYNAMIC = BASEURL + "5e4189071a83a"; //删除动态
    public static String DELETE_EVENT = BASEURL + "5ec768b61dd91"; //删除活动

    /**
     * Same suffix as MEMBERLABEL, so both reach the same address.
     */
    public static String VIP_LABEL = BASEURL + "5ec5061e73ff3"; //获取会员标签
    public static String APPLY_EVENT = BASEURL + "5ec73dc322058"; //申请活动
    /**
     * Same suffix as REMOVE_BLACKOUT. The address alone therefore does not tell blocking and
     * unblocking apart; any distinction has to come from what is sent with the request.
     */
    public static String BLACK_ADD = BASEURL + "5e06ae1c4f3f8"; //拉黑
    public static String REPORT = BASEURL + "5ec891c07e7e4"; //举报

    public static String MESSAGE_LIST = BASEURL + "5cc56966e9287"; //消息列表
    public static String COLLECT = BASEURL + "5ec897a401e6f";  //收藏
    public static String COLLECT_GROUP_LIST = BASEURL +"5ec8f1ee0c07f"; //收藏组列表

    public static String SYSTEM_MESSAGE = BASEURL +"5ece3cbd89ed7"; //消息列表

    public static String CHAT_LETTER = BASEURL +"5edaebe95e2a6"; //聊天
    /**
     * Same suffix as RESET_PASSWORD, so changing and resetting a password use the same address.
     */
    public static String CHANGE_PASS = BASEURL +"5da9ab4c4c7af"; //更改密码
    /**
     * Same suffix as RESET_MOBILE, so both mobile-number constants resolve identically.
     */
    public static String CHANGE_NUM = BASEURL +"5d5f4c28b8636"; //变更手机号码

    public static String MUSICl_LIST = BASEURL +"5ec7b401da844"; //音乐列表
    public static String VIDEO_MESSAGE = BASEURL +"5df32f8f15950"; //系统消息

    public static String PRIVATE_MESSAGE = BASEURL +"5ecf6abfcba13"; //获取朋友圈隐私

    public static String DELETE_FRIEND = BASEURL +"5e7da1135c56e"; //删除朋友圈

    public static String FIND_WAY = BASEURL +"5ecf674bb9cda"; //发现

    /**
     * Same suffix as GROUP_MEMBER_LIST, so group detail and group member list share one address.
     */
    public static String GETDATEDETAIL = BASEURL +"5ed868212703d"; //群聊详情

    public static String DELETE_COMMENT = BASEURL +"5ee0b0282b4c6"; //删除评论
    public static String DELETE = BASEURL +"5e42754850b0b"; //删除骑友圈

    public static String DELETE_PRAISE = BASEURL +"5ee0b2d7e4707"; //取消点赞

    public static String ATTESTATION_MESSAGE_USER = BASEURL +"5f03e23a457b6";//消息认证

    //群聊
    public static String GROUP_MEMBER_LIST = BASEURL +"5ed868212703d";//群成员列表
    public static String GROUP_ADD_MEMBER = BASEURL +"5e4eb8e734f96";//群聊批量添加成员
    public static String GROUP_UPDATE_NAME = BASEURL +"5e4e4bcf8b3d8";//修改群昵称
    public static String GROUP_SETTING_TOP = BASEURL +"5e4f46ad4d4e8";//群设置置顶
    public static String GROUP_DELETE_MEMBER = BASEURL +"5e4e4a8c01edc";//群删除人| 当为群主时可删除任意一人，当为管理人员只能删除普通成员
    public static String GROUP_EXIT = BASEURL +"5e4e49d0154b8";//群聊退出
    public static String GROUP_DETAIL = BASEURL +"5e5771fb19658";//群聊详细资料
    public static String GROUP_EXAMINE_LIST = BASEURL +"5e4eb5c18fbac";//获取群公告以及群详细资料|群申请权限、群聊、群名称、群简称
    public static String GROUP_EXAMINE = BASEURL +"5e4ea8ed2c341";//群申请权限设置、群聊、群名称、群简称修改网络编辑
    public static String GROUP_FRIEND_LIST = BASEURL +"5ec8d7747f1bb";//群添加新成员时，数据查询(好友列表)

    /**
     * This is the one constant here declared final, so it cannot be reassigned. Every other field
     * in the class, BASEURL included, can be overwritten at runtime by any code.
     */
    public static final String LABEL_VIDEO_LIST = BASEURL +"5f1b8e3d378e4";//视频标签查询

    public static String BACKGROUND = BASEURL +"5cc2ab24c16e5";//背景图

    public static String ADD_LABEL = BASEURL +"5f24dece18fcd";//新增标签

    public static String DELETE_LABEL = BASEURL +"5f24e493ed7c8";//删除标签

    public static String SEARCH_USER = BASEURL +"5f2902d5aafaf";//视频搜索用户/话题
    public static String DEL_SYS_INFO = BASEURL +"5cc56bffbfe7a";//删除消息
    /**
     * Same suffix as REPORT, so reporting a video and the general report use the same address.
     */
    public static String REPORT_VIDEO = BASEURL +"5ec891c07e7e4";//举报视频
    public static String INDUSTRY = BASEURL +"5f730f75b23a8";//行业

    public static String RULE = BASEURL +"5cd2b4631e656";//规则
    public static String ORDER = BASEURL +"5f71a0accac23";//订单

    public static String ALAPAY = BASEURL +"5d7a088403825";//支付宝支付
    public static String WECHATPAY = BASEURL +"5d7868c138418";//微信支付

    public static String BINDING_NUM = BASEURL +"5d7b7d4007529";//绑定微信
    public static String GAIN_BINDING_NUM = BASEURL +"5d7b9bd1c7d7c";//查询微信绑定状态

    public static String MONEY_MESSAGE = BASEURL +"5f72df70afafb";//获取钱包数据

    public static String WITHDRAW = BASEURL +"5ce25d5e1ffb8";//提现

    public static String RECORD = BASEURL +"5cc45422e5c87";//收益明细

    public static String GIFT = BASEURL +"5f7be8379f29a";//礼赠是否开启
    public static String GET_GIFT_ATTENTION = BASEURL +"5f7c27d184c54";//获取礼赠关注人======谁送给我的
    public static String CONSTELLATION = BASEURL +"5f73102056554";//星座配置
    public static String GIFT_LIST = BASEURL +"5f743a3d1dd45";//礼赠列表
    public static String SYSTEM = BASEURL +"5f7464fc31c9d";//系统配置
    public static String SEEK = BASEURL +"5f740052227bb";//是否求赠
    public static String GIVE_GIFT = BASEURL +"5f743cf181fd8";//赠送礼赠
    public static String GIFT_POP = BASEURL +"5f7c3ac1ca2a9";//弹赠

    public static String ALL_GET = BASEURL +"5f7c1c6f1f7fa";//收到的礼赠

    /**
     * Its label matches GIFT_POP, but it uses a different suffix, so the two reach different
     * addresses.
     */
    public static String GIFT_GET = BASEURL +"5f7e8370b24e8";//弹赠

    public static String ADVERTISING = BASEURL +"5c94aa1a043e7";//广告配置

    public static String GIFT_NUM = BASEURL +"5f8e7f657fdea";//礼赠数量配置

    public static String VERSION_UPDATING = BASEURL +"5d67b2acdd34d";//版本更新


    public static String DELETE_VIDEO_COMMENT = BASEURL +"5deb1da2a19f0";//删除视频评论
    public static String DEL_IMAGE = BASEURL +"5fa8a1a5c5c82";//删除相册


    public static String INTEREST_TYPE = BASEURL +"5facaf811ca39";//兴趣类型
    public static String LOGOUT = BASEURL +"5fc5fa507ca9d";//退出登录


    /**
     * Returns an empty string when the input is judged empty and returns absolute addresses
     * unchanged. Any other value is treated as a path relative to the base address. Callers get a
     * string back for every input that StringUtils.isEmpty accepts.
     */
    public static String createPhotoUrl(String url){
        if (StringUtils.isEmpty(url)){
            return "";
        }
        if (url.startsWith("http")){
            return url;
        }
        return NetUrlUtils.BASEURL+url;
    }

}
