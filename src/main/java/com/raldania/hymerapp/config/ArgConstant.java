/*
 * Shared string keys, identifiers and integer request codes, gathered as static fields. Fields
 * marked final are compile-time constants. Those without final (ORDER_ID, WEB_TITLE, APP_ID,
 * PAY_SETTING and others) are ordinary static variables that any code may reassign at runtime,
 * which changes the value for every later reader.
 */
package com.raldania.hymerapp.config;

public class ArgConstant {

    /**
     * Plain text keys; the code that writes a value and the code that reads it must use the same
     * constant so the spelling matches.
     */
    public static String ORDER_ID = "orderId";
    public static String MEMBER_ID = "memberId";

    public static String TG_PLATFORM = "CS";




    /**
     * These final String constants can serve as switch case labels, which the non-final keys above
     * cannot.
     */
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String TYPE = "TYPE";
    public static final String BEAN = "BEAN";



    public static String WEB_TITLE = "title";
    // 当前页面URL
    public static String WEB_URL = "url";

    // 状态
    public static String ORDER_STATUS = "orderStatus";
    // 邀请码
    public static final String INVITE_CODE = "inviteCode";

    public static final String OSSID = "ossId";

    // 商品大类例如数码家电、母婴图书等
    public static final String PRODUCT_CATALOG = "productCatalog";
    // 商品标签例如手机、数码配件、电视等
    public static final String PRODUCT_LABEL = "productLabel";
    // 品牌苹果、三星等
    public static final String PRODUCT_BRAND = "productBrand";

    public static final String DRAW_COMMISSION_AMOUNT = "draw_commission_amount";

    public static String APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String WX_SECRET = "WX_SECRET_PLACEHOLDER";

    public static String UMENG_DEVICE_TOKEN = "umeng_device_token";

    public final static String CONSTANT_TOKEN = "token";

    // 用户信息
    public static final String USER_INFO = "SP_USER_INFO";

    // 用户主营类目
    public static final String CONSTANT_BUSINESS_TYPE = "businessType";
    // 用户主营区域
    public static final String CONSTANT_AREA = "area";

    /**
     * The value is "merType", so the field name does not match the stored key text.
     */
    public static final String CONSTANT_TYPE = "merType";
    // 是不是第一次启动
    public static final String GUIDE = "isFirst";
    public static final String CONSTANT_ACCOUNT = "accountType";

    public static final String SP_MER_INFO_CHECK_STATUS = "sp_mer_info_check_status";

    public static final String IS_MAIN_SHOP = "is_main_shop";

    public static final String ISGUIDETOREGISTER = "isguidetoregister";

    public static final String ADMINROLE = "adminRole";

    public final static String ISMERINTRODUCE = "isMerIntroduce";

    public static final String ACCOUNT_NAME = "accountName";

    // 商品图片
    public static final String BRAND_PIC = "SP_BRAND_PIC";

    public static final String MOBILE = "mobile";

    public static final String ADDRESS_INFO = "address_info";
    // 支付设置
    public static String PAY_SETTING = "pay_setting";

    public static final String SP_SHOW_AUTH_SHOP = "sp_show_auth_shop";

    public static final String SP_SHOW_AUTH_MAIN = "sp_show_auth_main";

    public static final String VERIFY_INFO = "verify_info";

    public final static String MERNAME = "merName";
    public final static String USERNAME = "userName";

    // 权限请求回调
    public static final int  CAMERA_PERMISSION_REQUEST_CODE = 1111;
    /**
     * The codes 1111 and 2222 differ, so a single permission callback can tell camera requests
     * from storage requests by this number.
     */
    public static final int  STORAGE_PERMISSION_REQUEST_CODE = 2222;

    // 人脸识别license文件名称
    public static String licenseFileName = "idl-license.face-android";
    // 人脸识别license ID
    public static String licenseID = "FACE_LICENSE_ID_PLACEHOLDER";

    /**
     * The values 1000, 10000 and 10001 are all distinct, so one result handler can branch on these
     * codes without collisions.
     */
    public static final int REQUEST_GOODS_DETAIL = 1000;

    public static final int RESULT_LOAD_IMAGE = 10000;
    public static final int RESULT_CAMERA_IMAGE = 10001;
}
