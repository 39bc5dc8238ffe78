/*
 * Builds the addresses of the mall's server endpoints, each as one string that joins a shared base
 * address with a fixed path. The base address is read once, when the class is first loaded, from
 * the JVM system property "mall.base_url", with a built-in address as the fallback. Each endpoint
 * field is then computed from that base, in the order the fields are written, and is not computed
 * again afterwards. Many paths contain "%s", the java.util.Formatter placeholder, so callers fill
 * in a value such as a member or order id, for example with String.format, before sending a
 * request. Paths ending in "/" are left open so an id can be appended to them.
 */
package com.garnetor.mall.net;

/**
 * Every member is static, so callers read the addresses straight from the class and never create
 * an instance. The fields are public and not final, so any code can reassign one of them.
 * Reassigning a field changes only that field. For example, setting BASE_URL after the class has
 * loaded leaves ORDER, APPLY and every other derived address pointing at the old base, because
 * each one was concatenated once during class initialization. Two fields can also hold the same
 * text: ORDER and ORDER_CONFIRM both resolve to the base plus "/order", yet each is a separate
 * field that can be reassigned on its own.
 */
public class UrlConfig {
    public static String BASE_URL = System.getProperty("mall.base_url", "https://api.shop.example/api");

    public static String ORDER = BASE_URL + "/order";
    /**
     * Many of the "/apply/..." addresses further down, such as the cash withdrawal and agent
     * application paths, share this prefix. They are still concatenated from BASE_URL
     * independently rather than from this field. Reassigning APPLY at runtime therefore does not
     * move them to a new location. Only an address that reads APPLY at the moment of the request
     * would see the new value, and no field in this class does so.
     */
    public static String APPLY = BASE_URL + "/apply";
    /**
     * The "/system/remind" path is also the prefix of REMIND_GOODS_LIST, which adds "/goods/list"
     * to it. That field, too, is built directly from BASE_URL rather than from this one, so the
     * two addresses stay independent. Changing one at runtime leaves the other unchanged. Unlike
     * many entries below, this path has no "%s" placeholder, so it can be used as it is, without
     * formatting.
     */
    public static String SNAPUPNOTICE = BASE_URL + "/system/remind";

    //获取物流详情信息
    public static String DELIVERYINFO = BASE_URL + "/system/deliveryInfo/";
    //获取商品分享二维码
    public static String GOODS_DETAILS_QR_CODE = BASE_URL + "/system/wxApplet/goodsDetail/qrCode";
    //商品详情前面摇摇领获取彩蛋
    public static String EGGS_RECEIVE = BASE_URL + "/eggs/receive";

    //首页预售商品
    public static String HOEM_PRESALE = BASE_URL + "/goods/PreSale";
    //商品详情
    public static String GOODS_DETAILS = BASE_URL + "/optimized/goods/detail";
    //订单修改地址
    public static String ORDER_UPDATE = BASE_URL + "/optimized/order/update";
    // 订单取消
    public static String ORDER_CANCEL = BASE_URL + "/optimized/order/cancel";
    //订单催单
    public static String ORDER_WARN = BASE_URL + "/optimized/order/warn";
    //订单确认收货
    public static String ORDER_RECEIVER = BASE_URL + "/optimized/order/receive";
    //订单搜索
    public static String ORDER_SEARCH = BASE_URL + "/searchOrder";

    // 版本更新
    public static String CHECK_VERSION = BASE_URL + "/android/version";
    //获取购物车列表信息
    public static String SHOPPING_CAT = BASE_URL + "/shoppingCart/";
    //代理业绩
    public static String PERFORMTOTAL = BASE_URL + "/PerformTotal/";
    //代理业绩业绩列表
    public static String PERFORM_LIST = BASE_URL + "/Perform/";
    //日记详情转发浏览
    public static String DIARY_SHARE_URL = BASE_URL + "/diary/%s/forward";
    //会员地址列表
    public static String ADDRESS_LIST = BASE_URL + "/member/%s/address";
    //我的团队
    public static String MINE_TEAM = BASE_URL + "/agent/%s/agentTeam";
    //添加客户资料
    public static String TEAM_ADD_REMARK = BASE_URL + "/agent/%s/agentRemark";
    //客户资料
    public static String REMARK_QUERY = BASE_URL + "/agent/%s/agentRemark/query";
    //注销
    public static String LOGOUT = BASE_URL + "/member/%s/logout";
    // 搜索商品
    public static String GOODS_SEARCH = BASE_URL + "/goods/Search";
    //更改客服
    public static String MODIFY_CLIENT_SERVICES = BASE_URL + "/apply/%s/staff";
    //日记单个阅读
    public static String DIARY_READ = BASE_URL + "/diary/%s/read";
    //提现详情
    public static String WITHDRAW_DETAILS = BASE_URL + "/apply/%s/details";
    //提现明细
    public static String WITHDRAW_LIST = BASE_URL + "/apply/%s/cash";
    //代理流程
    public static String AGENT_PROCESS = BASE_URL + "/apply/%s/agent/process";
    //获取绑定客服
    public static String MEMBER_STAFF = BASE_URL + "/member/%s/staff";
    //多图片上传
    public static String MUTILY_IMAGE_UPLOAD = BASE_URL + "/system/filesUploadForMany";
    //售后申请换货
    public static String ORDER_CHANGE_GOODS = BASE_URL + "/apply/%s/returned";
    //获取售后申请商品信息
    public static String ORDER_REFUND_GOODS_INFO = BASE_URL + "/preApplyRefund/orderGoods/%s";
    //售后再次购买
    public static String ORDER_ADD_CART = BASE_URL + "/order/%s/addCart";
    //查看评价
    public static String ORDER_WATCH_EVALUATE = BASE_URL + "/order/comment/%s";
    //订单评价
    public static String ORDER_EVALUATE = BASE_URL + "/comments/%s/create";
    //获取邀请好友条二维码
    public static String INVITE_FRIEND_BANNER = BASE_URL + "/system/QRCode/invite";
    // 获取验证码
    public static String GET_AUTH_CODE = BASE_URL + "/system/mobileCode/%s";
    //微信授权登陆绑定手机号
    public static String WXCHAT_LOGIN_BIND_PHONE = BASE_URL + "/member";
    //申请成为代理抢单审核列表
    public static String APPALY_MODIFY_AGENT_LIST = BASE_URL + "/agent/%s/applyList";
    //申请成为代理抢单审核
    public static String APPALY_MODIFY_AGENT = BASE_URL + "/agent/%s/processApply";
    //会员购物车列表
    public static String SHOPPING_CART = BASE_URL + "/shoppingCart/%s";
    //忘记密码
    public static String FORGET_PASSWORD = BASE_URL +"/member/password";
    //校验验证码是否正确
    public static String CHECK_AUTH_CODE = BASE_URL + "/system/mobileCode/%s/check";
    //修改密码
    public static String MODIFY_PASSWORD = BASE_URL + "/member/%s/privacy";
    //校验提现信息
    public static String CHECK_WITH_DRAW_ACCOUNT = BASE_URL + "/apply/%s/cash/check";
    //提现
    public static String WITH_DRAW = BASE_URL + "/apply/%s/cash";
    //登陆
    public static String USER_LOGIN = BASE_URL + "/shm/longin";

    //一键登陆
    public static String ONE_KEY_LOGIN = BASE_URL + "/shm/onekeyLogin";
    //注册
    public static String USER_REGISTER = BASE_URL + "/member/register";
    // 获取商品推荐
    public static String GOODS_RECOMMEND = BASE_URL + "/goods/recommend";
    //商品搭配
    public static String GOODS_MATCH_RECOMMEND = BASE_URL + "/optimized/goods/match";
    //魔镜日记_日记发布
    public static String DIARY_PUBLISH = BASE_URL + "/diary/%s/publish";
    // 订单金额统计
    public static String SELL_ORDER_AMOUNT = BASE_URL + "/agent/%s/sales/amount";
    // 订单列表
    public static String SELL_ORDER = BASE_URL + "/agent/%s/sales";
    // 帮助文档
    public static String HELP_DOC = BASE_URL + "/system/help";
    // 我的评价
    public static String MINE_EALUATE = BASE_URL + "/agent/%s/comments";
    // 搜索代理资料
    public static String SEARCH_AGENT = BASE_URL + "/agent/%s/searchAgent";
    // 我的下级
    public static String MINE_AGENT = BASE_URL + "/agent/%s/myStaff";
    // 申请代理条件
    public static String APPLY_AGENT = BASE_URL + "/apply/%s/agent/condition";
    // 提交代理申请信息
    public static String APPLY_AGENT_SUBMIT_INFO = BASE_URL + "/apply/%s/agent";
    // 取消申请
    public static String APPLY_AGENT_CANCEL = BASE_URL + "/apply/%s/agent/cancel";
    // 意见反馈
    public static String FEEDBACK = BASE_URL + "/system/Opinion/%s";
    // 评价概览
    public static String SUMMARY_GOODS_EVALUATE = BASE_URL + "/comments/summary";
    //商品评价列表
    public static String GOODS_EVALUATE = BASE_URL + "/comments/%s/query";
    // 申请注销账号
    public static String USER_LOG_OUT = BASE_URL + "/innerApi/account/cancel/apply";
    //主页团购商品列表
    public static String HOME_GROUP_GOODS_LIST = BASE_URL + "/mgyx/home/goods/teamBuy";
    //结算页地址获取
    public static String ADDRESS_FOR_ORDER = BASE_URL + "/member/%s/address/for/order";
    //包邮条件
    public static String POST_FEE_V2 = BASE_URL + "/new/postFeeNameFeeV2";
    //获取满减活动信息
    public static String DISCOUNTS_AND_ACTIVITY = BASE_URL + "/order/fullActivity/%s";
    //订单确认页面创建订单
    public static String ORDER_CONFIRM = BASE_URL + "/order";

    //微信支付
    public static String ORDER_WECHAT_PAY = BASE_URL + "/WXPay/%s/pay";

    //支付宝支付
    public static String ORDER_ALIPAY = BASE_URL + "/alipay/%s/pay";
    //拼团列表
    public static String GROUP_ORDER_LIST = BASE_URL + "/groupTeam/%s/list";
    //代理业绩详情
    public static String TEAM_PERFORMANCE = BASE_URL + "/agent/performance/%s";
    // 团队业绩进度条
    public static String TEAM_PERFORMANCE_SCHEDULE = BASE_URL + "/agent/performance/%s/schedule";
    //拼团详情
    public static String GROUP_TEAM_DETAILS = BASE_URL + "/groupTeam/detail";
    //地址一键解析
    public static String ADDRESS_ONE_KEY_PARSE = BASE_URL + "/analy/address";
    //地址新增修改
    public static String ADDRESS_ADD_OR_MODIFY = BASE_URL + "/member/%s/address";
    //砍价成功记录
    public static String BARGAIN_SUCCESS_RECORD = BASE_URL + "/cutPrice/success/list";
    //0元购成功记录
    public static String ZERO_BUY_SUCCESS_RECORD = BASE_URL + "/freeBuy/success/list";
    //砍价订单详情
    public static String BARGAIN_DETAILS = BASE_URL + "/cutPrice/order/detail";
    //砍价订单列表
    public static String BARGAIN_ORDER_LIST = BASE_URL + "/mgyx/home/goods/cutPrice";
    // 清空砍价成功记录
    public static String CLEAR_BARGAIN_RECORD = BASE_URL + "/cutPrice/success/clear";
    // 清空0元购成功记录
    public static String CLEAR_ZERO_BUY_RECORD = BASE_URL + "/freeBuy/success/clear";
    //创建砍价订单
    public static String BARGAIN_ORDER_CREATE = BASE_URL + "/cutPrice/create";
    //支付有礼
    public static String PAY_GIFT = BASE_URL + "/payGift/create";
    // 0元购订单列表
    public static String ZERO_BUY_ORDER_LIST = BASE_URL + "/mgyx/home/goods/freeBuy";
    // 0元购订单详情
    public static String ZERO_BUY_ORDER_DETAILS = BASE_URL + "/freeBuy/order/detail";
    // 0元购订单创建
    public static String ZERO_BUY_ORDER_CREATE = BASE_URL + "/freeBuy/create";
    // 加价拼团
    public static String GROUP_PLUS_GOODS_LIST = BASE_URL + "/mgyx/home/goods/teamPlus";
    // 抢团订单详情
    public static String PIECE_GROUP_BUY = BASE_URL + "/optimized/goods/teamBuyGrab";
    // 物流公司编号转换为物流名称
    public static String GET_EXPRESS_COMPANY_NAME = BASE_URL + "/post/companyByCode";
    //获取退税订单列表
    public static String GET_BACK_TAX_ORDER_LIST = BASE_URL + "/apply/%s/cash/recoverOrder";
    //获取注册填写的随机邀请码
    public static String REGISTER_INVITE_CODE = BASE_URL + "/invite/code/random";

    // 盲盒支付宝下单和微信下单
    public static String BLIND_BOX_ORDER_PAY = BASE_URL + "/boxOrder/pay";
    // 获取系统的图文配置，例注册后的附言，商城内设置页面的关于中心，客服热线等
    public static String SYSTEM_SETTINGS = BASE_URL + "/system/settings";
    // 创建心愿单
    public static String WISH_MAKE = BASE_URL + "/wish/make";
    //创建说说
    public static String WISH_MESSAGE_SAVE = BASE_URL + "/wish/message/save";
    // 心愿单商品列表
    public static String WISH_GOODS_DETAILS = BASE_URL + "/wish/goods/detail";
    //获取分享信息
    public static String SHARE_INFO = BASE_URL + "/system/share/info";
    // 申请退税补贴
    public static String TEAM_SUBSIDY_WITH_DRAW = BASE_URL + "/teamSubsidy/withdraw";
    // 订单状态及创建时间筛选的查询条件
    public static String ORDER_FILTER_CONDITION = BASE_URL + "/order/timeSearch/condition";
    //积分任务 看短视频列表
    public static String INTEGRAL_TASK_SHORT_VIDEO_LIST = BASE_URL + "/points/task/video";
    //商品短视频点赞
    public static String GOODS_SHORT_VIDEO_LIKE = BASE_URL + "/video/short/like";
    // 短视频 静音 设置
    public static String SHORT_VIDEO_MUTE = BASE_URL + "/video/short/sound/%s";
    //任务浏览积分
    public static String INTEGRAL_RECEIVER = BASE_URL + "/points/task/browse";
    //拆开支付有礼大礼包
    public static String GET_BIG_PACK = BASE_URL + "/payGift/receive/pack";
    //魔镜日记视频信息（判断当前视频是否需要显示购买选项）
    public static String MEDIA_GOODS_LIST = BASE_URL + "/diary/goods/list";
    //提醒商品信息列表
    public static String REMIND_GOODS_LIST = BASE_URL + "/system/remind/goods/list";
    //广告信息
    public static String ADV_INFO = BASE_URL + "/optimized/home/start";
    //快递公司列表
    public static String EXPRESS_LIST = BASE_URL + "/post/expressNameList";
    //会员信息
    public static String USER_V5INFO = BASE_URL + "/member/v5/info";
    //商品上架通知订阅
    public static String GOODS_SUBSCRIBE = BASE_URL + "/goods/subscribeToInformation";
    //钱包支付
    public static String WALLETPAY = BASE_URL + "/WalletPay/%s/pay";
    // 余额后台 链接地址
    public static String SYSTEM_BALANCE = BASE_URL + "/system/balance";

    //返回用户信息
    public static String USER_INFO = BASE_URL + "/member/%s";
    //积分任务 看短视频列表 v2
    public static String POINT_TASK_VIDEO_V2 = BASE_URL + "/points/task/video/v2";

    //连接后台客服
    public static String LINK_SERVICE_WEB_URL = BASE_URL + "/aicc/base/link";
    //我的钱包
    public static String MINE_WALLET = BASE_URL + "/wallet/%s";
    //钱包明细
    public static String MINE_WALLET_DETAILS = BASE_URL + "/wallet/details";
    //钱包提现
    public static String MINE_WALLET_WITH_DRAW = BASE_URL + "/wallet/withdraw";
    //钱包提现记录
    public static String MINE_WALLET_WITH_DRAW_DETAILS = BASE_URL + "/wallet/withdraw/details";
}
