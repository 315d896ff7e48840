/*
 * Holds the addresses the networking code sends to, as interface fields that are implicitly
 * public, static and final. API_HOST, jhUrl, BASE_URL, QUICK_PAY and the entries built on API_HOST
 * or BASE_URL are full addresses. The rest are relative paths beginning with "/".
 * RetrofitCreateHelper's postJson, postMap and get prefix such a path with BASE_URL when it does
 * not start with "http". BASE_URL and QUICK_PAY come from system properties that are read once,
 * when this interface is first initialised, so those properties must be set before any field here
 * is touched.
 */
package com.raldania.hymerapp.net;

public interface OkNetUrl {

    /**
     * This is the base for the first group of entries. Strings built from it start with "http", so
     * the request helpers pass them on without adding BASE_URL.
     */
    String API_HOST = "http://cashier.example/HLJCashierApp";
    /**
     * A literal joined to a constant is itself a compile-time constant, so this folds at compile
     * time to API_HOST followed by "/appLogin".
     */
    String APPLOGIN = API_HOST + "/appLogin";
    String CASHIERPAYWAY = API_HOST + "/getPayWay";
    String COUPON = API_HOST + "/CheckOrder";
    /**
     * Like its neighbours this is a full address, so it also works with post and upload, which add
     * no prefix of their own.
     */
    String SCANPAY = API_HOST + "/requestOrderByALLChannel";
    String QUERY_ORDER = API_HOST + "/queryPollingOrder";

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    String BASE_URL = System.getProperty("hymerapp.baseUrl", "http://203.0.113.10:9222/mer_app");

    /**
     * The payment gateway address comes from the "hymerapp.payUrl" property and falls back to the
     * built-in default when that property is unset. It is not built on BASE_URL or API_HOST.
     */
    String QUICK_PAY = System.getProperty("hymerapp.payUrl", "http://203.0.113.10:8080/union_inter/order/quickPay.do");//支付网关

    /**
     * BASE_URL is read at run time, so this entry and the ones after it are computed when the
     * interface initialises. They keep that value even if the property changes later.
     */
    String USER_PRIVACY = BASE_URL + "/api/privacy";//用户隐私协议

    String USER_PROTOCOL = BASE_URL + "/api/agreement";//用户使用协议


    /**
     * This is a full address with a ".do" suffix, so it works with upload, which passes its url
     * through unchanged. The suffix is sent exactly as written.
     */
    String UPLOAD_PIC = BASE_URL + "/fun/upload.do";//上传图片

    String HELP = BASE_URL + "/api/merchant/doubt";//帮助

    /**
     * 获取微信秘钥信息
     */
    String MERCAHNT_PAY_GET = "/merchant/getMerchantWeixinSecretByShopId";

    /**
     * This is a relative path: postJson turns it into BASE_URL followed by
     * "/merchant/expandDetail", because the string does not begin with "http".
     */
    String MEREXPANDINFO = "/merchant/expandDetail";//获取扩展信息

    /**
     * 保存微信秘钥信息
     */
    String MERCAHNT_PAY_SAVE = "/merchant/saveMerchantWeixinSecret";


    /**
     * 获取商家支持的付款方式
     */
    String GET_PAY_TYPE = "/merchant/getPayType";


    /**
     * 编辑商家基础信息
     */
    String MERCHANT_SETINFO = "/merchant/setInfo";


    /**
     * 获取短信验证码
     */
    String GETSMS = "/smsCode/fetch";

    /**
     * 验证验证码是否与正确
     */

    String VERIFYCODE = "/smsCode/check";


    /**
     * 获取用户配置的协议列表
     */
    String PROTOCOLLIST = "/merchant/protocolList";

    /**
     * 商户注册
     */
    String REGISTER = "/merchant/register";

    /**
     * 商户签约（提交配置信息）
     */
    String SIGNPROTOCOL = "/merchant/signProtocol";

    /**
     * 商家版本更新
     */
    String APP_VERSION = "/app/newVersion";


    /**
     * 更改商家风格
     */

    String SHOP_THEME_SELECT = "/merchant/setTemplate";


    /**
     * 获取风格模板列表
     */
    String SHOP_THEME = "/merchant/templateList";


    /**
     * 获取app首页的内容
     */
    String MAIN = "/app/index";


    //首页-左滑
    String SHOP_INFO = "/merchant/info";

    //订单列表
    String ORDER_LIST = "/order/list";

    //订单详情
    String ORDER_DETAIL = "/order/detail";

    /**
     * Sits under "/order" with ORDER_LIST and ORDER_DETAIL, and like them it is relative.
     */
    String ORDER_NOTIFY = "/order/orderNotify";

    /**
     * The two "/trade" paths are separate routes. TRADEDETAIL lives under "/customerWriteOff"
     * instead.
     */
    String TRADE = "/trade/trend";
    String SUMMARY = "/trade/summary";


    /*扩展推广*/

    //扩展推广列表
    String EXPAND_LIST = "/merchant/expandList.do";

    //申请扩展推广
    String EXPAND_ADD = "/merchant/expand";


    /********************************* 分销 *********************************************/

    /**
     * 提交设置分销
     */
    String CHANNEL_JOIN = "/xhqudao/apply";

    /**
     * Shares the "/customerWriteOff" prefix with TRADEDETAIL, so both resolve under the same
     * BASE_URL section.
     */
    String CHECK_NEW = "/customerWriteOff/verify";


    /*** 营销活动 */

    //字典表
    String DICTIONARY_LIKE = "/dictionary/likeList";

    //营销统计
    String MARKETING_STATISTICS_DETAILS = "/app/qyOrder/list";

    //商品管理
    String GOODS_CHECK = "/goods/check";


    //获取电子凭证商品列表
    String CASH_COUPON_LIST = "/app/voucherCouponProductInfo/voucherCouponProductList";

    //提交代金券

    String CASH_COUPON_SAVE = "/app/voucherCouponProductInfo/save";

    //编辑代金券
    String CASH_COUPON_EDIT = "/app/voucherCouponProductInfo/edit";

    //修改代金券
    String CASH_COUPON_UPDATE = "/app/voucherCouponProductInfo/update";

    //删除代金券
    String CASH_COUPON_REMOVE = "/app/voucherCouponProductInfo/remove";


    /**
     * 编辑扩展信息-基本信息
     */
    String MER_EXPAND_BASEINFO = "/merchant/baseInfo";

    /**
     * 编辑扩展信息-法人信息
     */
    String MER_EXPAND_LEGALINFO = "/merchant/legalInfo";

    /**
     * 编辑扩展信息-结算信息
     */
    String MER_EXPAND_SETTLEINFO = "/merchant/settleInfo";

    /**
     * 编辑扩展信息-店铺信息
     */
    String MER_EXPAND_SHOPINFO = "/merchant/shopInfo";


    //获取代金券使用说明
    String CASH_COUPON_DESC_LIST = "/app/voucherCouponDescriptionRel/voucherCouponDescriptionRelList";

    //提交代金券使用说明
    String CASH_COUPON_DESC_SAVE = "/app/voucherCouponDescriptionRel/save";

    //编辑代金券使用说明
    String CASH_COUPON_DESC_EDIT = "/app/voucherCouponDescriptionRel/edit";

    //修改代金券使用说明
    String CASH_COUPON_DESC_UPDATE = "/app/voucherCouponDescriptionRel/update";

    //删除代金券使用说明
    String CASH_COUPON_DESC_REMOVE = "/app/voucherCouponDescriptionRel/remove";

    //////店铺信息/////////
    String SHOP_INFO_LIST = "/app/shopInfo/list";

    //提交店铺信息
    String SHOP_INFO_SAVE = "/app/shopInfo/save";

    //编辑店铺信息
    String SHOP_INFO_EDIT = "/app/shopInfo/edit";

    //删除店铺信息
    String SHOP_INFO_REMOVE = "/app/shopInfo/remove";

    //修改店铺信息
    String SHOP_INFO_UPDATE = "/app/shopInfo/update";

    //店铺列表
    String INDEX_SHOP_LIST = "/app/shopManageDataList";

    /**
     * 商品管理——上架、下架
     */
    String MALL_PRODUCT_MANAGER_SHANGXIAJIA = "/app/sqds_product/onOffOper";

    /**
     * 商品管理——上架、下架
     */
    String SHOP_PRODUCT_MANAGER_SHANGXIAJIA = "/goods/change";


    /**
     * 商品管理——删除
     */
    String SHOP_PRODUCT_MANAGER_REMOVE = "/goods/remove";


    /**
     * 获取协议列表
     */

    String APP_PROTOCOL = "/page";


    /**
     * This is one of several "/goods" routes, alongside GOODS_CHECK, UPLOAD_PRODUCT,
     * ADD_HY_PRODUCT and the change, remove and recommend paths.
     */
    String SHOP_PRODUCT_MANAGER = "/goods/my";


    /**
     * Differs from MALL_GOODS_MANAGER below in both prefix and segment spelling ("/sqds/product"
     * versus "/app/sqds_product"), so the two are not interchangeable.
     */
    String GOODS_MANAGER = "/sqds/product/list";

    String MALL_GOODS_MANAGER = "/app/sqds_product/list";

    /**
     * Uses the "/mall_shop" prefix it shares with SHOP_INFO_NEW.
     */
    String SHOP_BUTTON = "/mall_shop/button";

    /**
     * 查询门店信息
     */
    String SHOP_INFO_NEW = "/mall_shop/getShopManageInfo";

    /**
     * 查询订单列表
     */

    String ORDER_LIST_NEW = "/mall_order/queryOrders";

    /**
     * 查询统计订单数量
     */
    String STAT_ORDERS = "/mall_order/getStatOrders";


    /**
     * 订单管理（新）
     */
    String ORDER_MANAGE = "/app/sqds_order/getStatOrders";
    /**
     * 订单管理-列表
     */
    String ORDER_MANAGE_LIST = "/app/sqds_order/queryOrders";
    /**
     * 订单管理-详情
     */
    String MALL_ORDER_DETAILS = "/app/sqds_order/detail";

    /**
     * 交易明细
     */
    String TRADEDETAIL = "/customerWriteOff/list";

    /**
     * 订单详情
     */
    String ORDER_DETAILS_NEW = "/mall_order/detail";


    //客户
    /**
     * 客户列表
     */
    String CUSTOMER = "/customer/list";


    //图表
    String SHOP_CUSTOMER_CHART = "/mall_customer/getStatCustomers";

    //客户详情
    String SHOP_CUSTOMER_DETAILS = "/mall_customer/detail";

    //客户订单
    String CUSTOMER_ORDER = "/customer/orderList";


    /**
     * These "/mall_order" paths sit beside ORDER_LIST_NEW, STAT_ORDERS and ORDER_DETAILS_NEW. The
     * "/app/sqds_order" entries above form a separate group.
     */
    String POST_LIST = "/mall_order/postList";

    String SEND_GOODS = "/mall_order/sendGoods";

    /**
     * This is the plain list route. DICTIONARY_LIKE uses "/dictionary/likeList" under the same
     * prefix.
     */
    String DICTIONARY = "/dictionary/list";


    /**
     * The "/admin" routes here and below, through RESET_PASSWORD and WALLET_FORWORD_AMOUNT, are
     * relative. They get BASE_URL only when passed through postJson, postMap or get.
     */
    String MY_INVITECODE = "/admin/myInviteCode";


    String MY_TEAM = "/admin/myTeam";

    String SHOUZHIMINGXI = "/admin/tradeList";





    /**
     * 型汇流程
     */

    String jhUrl = "http://203.0.113.20:8080";

    //设置邀请码
    String SET_INVITECODE = "/admin/inviteCodeSet";

    //获取注册邀请码
    String REGISTER_INVITECODE = "/admin/inviteCode";


    //上传商品信息
    String UPLOAD_PRODUCT = "/goods/add";

    //用户信息

    String USER_AUTH = "/admin/auth";

    //查询用户是否认证

    String QUERY_USER_INFO = "/admin/queryAuth";








    /**
     * This is a relative path under "/admin", like the auth and queryAuth routes above.
     */
    String ALIPAYINFO = "/admin/getAlipayInfo";

    /**
     * Lives under "/app", the same prefix as APP_VERSION and MAIN.
     */
    String APP_NEWS = "/app/news";


    //钱包
    String ADMIN_REGISTER = "/admin/register";
    /**
     * LOGIN and ADMIN_REGISTER are distinct from the merchant REGISTER path. They also differ from
     * APPLOGIN, which is a full address built on API_HOST.
     */
    String LOGIN = "/admin/login";
    String WALLET_BIND = "/admin/bind";
    /**
     * The two "/dkLoader" entries are relative like the rest and resolve under BASE_URL.
     */
    String BANK_URL = "/dkLoader/bankCardIndexUrl";
    String WALLET_URL = "/dkLoader/walletIndexUrl";

    //重置密码
    String RESET_PASSWORD = "/admin/resetPswd";
    /**
     * WALLET resolves to "/admin/myWallet", while WALLET_URL above uses the separate "/dkLoader"
     * prefix.
     */
    String WALLET = "/admin/myWallet";
    String WALLET_FORWORD_AMOUNT= "/admin/deposit";



    /**
     * 消息通知
     */
    String HOME_NOTIFICATION_LIST = "/notify/myNotifyInfo";

    /**
     * This is the detail counterpart of HOME_NOTIFICATION_LIST; both sit under "/notify".
     */
    String HOME_NOTIFICATION_DETAIL = "/notify/notifyInfoDetail";



    /////活动/////////
    String  CHANNEL_INDEX = "/xhqudao/index";

    //活动列表
    String  CHANNEL_ACTIVITYS = "/xhqudao/activitys";

    /**
     * This is the third "/xhqudao" route after CHANNEL_INDEX and CHANNEL_ACTIVITYS. CHANNEL_JOIN
     * and CHANNEL_JOINED_LIST share the same prefix.
     */
    String  CHANNEL_DETAILS = "/xhqudao/detail";

    //创建代金券活动信息
    String  VOUCHER_ACTIVITY_REL_SVAE = "/app/voucherActivityRel/save";

    //编辑代金券活动信息
    String  VOUCHER_ACTIVITY_REL_UPDATE = "/app/voucherActivityRel/update";

    //删除代金券活动信息
    String  VOUCHER_ACTIVITY_REL_REMOVE = "/app/voucherActivityRel/remove";



    //提交合同信息
    String  SAVE_CONTACTS_INFO = "/merchantNew/saveContractInfo";


    //提交基本信息
    String  SAVE_BASE_INFO = "/merchantNew/saveBaseInfo";

    //提交结算信息
    String  SAVE_SETTLE_INFO= "/merchantNew/saveSettleInfo";

    //提交身份信息
    String  SAVE_IDENTIFY_INFO = "/merchantNew/saveIdentifyInfo";

    //商户详情
    String  MERINFO = "/merchantNew/detail";

    //删除合同信息
    String  DEL_CONTACTS_INFO = "/merchantNew/delContractInfo";






    /**
     * The two "/activity" entries are relative paths like the others.
     */
    String  ACTICITY_QUERY = "/activity/query";

    String  JOIN_ACTIVITY = "/activity/joinActivity";

    //已加入的渠道
    String  CHANNEL_JOINED_LIST = "/xhqudao/joined";


    /////////////////////////////////社区电商/////////////////////////////////////////////////////////////////////////////////////


    /**
     * 首页
     */
    String SOCIAL_MALL_INDEX = "/sqds/index";


    /**
     * 添加商品
     */
    String ADD_HY_PRODUCT = "/goods/hyAdd";


    /**
     * 从商户申请审核列表
     */
    String ADD_MERCHANT_APPROVAL_LIST = "/childMerchant/listApply";

    /**
     * 申请加入从商户
     */
    String ADD_MERCHANT_APPLY = "/childMerchant/apply";

    /**
     * 从商户申请审核
     */
    String ADD_MERCHANT_APPROVAL_CHECK = "/childMerchant/check";

    /**
     * 绑定从商户数据
     */
    String BING_MERCHANT_LIST = "/bind/listMerchant";


    /**
     * 绑定从商户信息
     */
    String BING_MERCHANT_APPLY = "/bind/apply";


    /**
     * 绑定商户审核列表
     */
    String BING_MERCHANT_APPROVAL_LIST = "/bind/listApply";

    /**
     * 绑定商户审核
     */
    String BING_MERCHANT_APPROVAL_CHECK = "/bind/check";


    /**
     * 我的收益
     */
    String MALL_MY_COMMISSION = "/app/sqds_leader/myRebateAmount";


    /**
     * This is another "/goods" route, next to the change and remove paths used for shop products.
     */
    String SHOP_PRODUCT_MANAGER_RECOMMEND = "/goods/recommend";

    //佣金提取申请
    String MALL_MY_COMMISSION_DRAW = "/app/sqds_leader/applyRebateAmount";


    //佣金提取记录
    String MALL_COMMISSION_DRAW_RECORD = "/app/sqds_leader/rebateAmountList";


    //佣金订单列表
    String MALL_REBATE_ORDER_LIST = "/app/sqds_leader/rebateOrdersList";


    /**
     * Differs from MALL_SCAN_DRAW_CODE only in the last segment: scanConfirm versus
     * scanRebateConfirm.
     */
    String MALL_SCAN_CODE = "/app/sqds_leader/scanConfirm";

    /**
     * 佣金码核销
     */
    String MALL_SCAN_DRAW_CODE = "/app/sqds_leader/scanRebateConfirm";


    /**
     * 领货管理-领货详情
     */
    String MALL_RECEIVE_GOODS_DETAIL = "/app/sqds_leader/deliverydetail";


    /**
     * 领货管理-列表
     */
    String MALL_RECEIVE_GOODS = "/app/sqds_leader/queryOrders";


    /**
     * 领货管理-发货
     */
    String MALL_RECEIVE_GOODS_DELIVERY = "/app/sqds_leader/deliveryOper";


    /**
     * 库存管理-自提地址
     */
    String MALL_DELIVERY_MANAGEMENT = "/app/sqds_leader/takeSpotList";


    /**
     * 库存管理-自提地址(更新)
     */
    String MALL_UPDATE_DELIVERY_MANAGEMENT = "/app/sqds_leader/updateTakeSpot";

    /**
     * 库存管理-自提地址(删除)
     */
    String MALL_DELETE_DELIVERY_MANAGEMENT = "/app/sqds_leader/delTakeSpot";


    /**
     * 团队-赚客列表/详情
     */
    String MALL_HEAD_APPLY = "/app/sqds_leader/checkdetail";

    /**
     * This is the list counterpart of MALL_HEAD_APPLY. MALL_HEAD_APPLY_APPROVAL posts to "check"
     * under the same prefix.
     */
    String MALL_HEAD_APPLY_LIST = "/app/sqds_leader/queryCheckList";

    /**
     * 团队-赚客审核
     */
    String MALL_HEAD_APPLY_APPROVAL = "/app/sqds_leader/check";

}
