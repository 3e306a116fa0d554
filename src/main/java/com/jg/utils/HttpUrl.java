/*
 * Central table of the server endpoints the app talks to: every field is a public static String
 * made by appending a controller/action path to BASE_URL, and callers read these fields when they
 * build requests. The constants fall into feature groups: registration and login, home and search
 * data, payment and order flows, the personal centre, coupons, question practice and coach
 * management, and a bank card sign-up flow with its message centre. All values are fixed once, in
 * textual order, when the class is first initialised. Nothing here sends a request.
 */
package com.jg.utils;

/**
 * Has no instances or methods. The fields are not final, so any code can reassign them, and every
 * reader sees the same shared values. Each constant is an independent string, so two fields that
 * hold the same path still have to be edited separately.
 */
public class HttpUrl {


    /**
     * Every other field is concatenated onto this one, so it must keep its trailing slash:
     * BASE_URL + "Index/login" gives the base followed directly by Index/login. It is declared
     * first because static initialisers run top to bottom. The derived strings copy its value at
     * that moment, so assigning a new BASE_URL later changes none of them.
     */
    public static String BASE_URL = "http://203.0.113.10/api/index.php/";

    //--------------注册url--------------------------

    /**
     * 获取图片验证码
     */
    public static String BYC_PIC_CODE_URL = BASE_URL + "Public/verify_code";

    /**
     * 获取短信验证码
     */
    public static String BYC_MSG_CODE_URL = BASE_URL + "Public/SMScode";

    /**
     * 注册
     */
    public static String BYC_REGISTER_URL = BASE_URL + "Index/register";

    //-------------登录url-----------------------

    /**
     * 登录地址
     */
    public static String BYC_LOGIN_URL = BASE_URL + "Index/login";

    //-----------获取首页数据--------------------------

    /**
     * 首页数据
     */
    public static String BYC_INDEX_DATA_URL = BASE_URL + "index/indexinfo";

    //-------------获取查询界面数据   index接口---------------

    /**
     * 获取查询各种车型数据
     */
    public static String BYC_INDEX_CHEXUN_DATA_URL = BASE_URL + "Index/carinfos";
    //-----------------------查询界面--------

    /**
     * 查询福利header
     */
    public static String BYC_BUY_CAR_HEAD_NEW_URL = BASE_URL + "Index/morehead1";

    /**
     * 查询购车header
     */
    public static String BYC_BUY_CAR_HEAD_GOU_URL = BASE_URL + "Index/morehead2";

    /**
     * 查询金牌教练
     */
    public static String BYC_BUY_CAR_GOLD_COACH_URL = BASE_URL + "Index/coachlist";

    /**
     * 查询车型
     */
    public static String BYC_BUY_CAR_LIST_URL = BASE_URL + "Index/carindex";

    /**
     * 查询品牌
     */
    public static String BYC_BUY_CAR_PINPAI_URL = BASE_URL + "Index/onebrandinfo";

    //-----------------查询学驾驶--------

    /**
     * 全部驾校
     */
    public static String BYC_ALL_CARSCHOOL_URL = BASE_URL + "Index/driverlists";

    /**
     * 驾校详情
     */
    public static String BYC_SCHOOL_COACH_DATA_URL = BASE_URL + "Index/onecoachlists";

    //-----------------查询学驾驶----搜索--------

    /**
     * 搜索
     */
    public static String BYC_SEARCH_SCHOOL_URL = BASE_URL + "Index/searchinfos";

    //-------------------------个人中心-----------修改密码------------上传意见反馈------

    /**
     * 修改密码
     */
    public static String BYC_CHANGE_PASSWORD_URL = BASE_URL + "Member/modifypwd";

    /**
     * 意见反馈
     */
    public static String BYC_FEEDBACK_URL = BASE_URL + "Member/feedback";
    //----------------------------支付----------

    /**
     * zfb
     */
    public static String BYC_ZFB_PAY_URL = BASE_URL + "AlipayNew/alidopay";

    //----------------------------ant----------

    /**
     * 花呗支付
     */
    public static String BYC_ZFB_PAY_ANT_URL = BASE_URL + "AlipayNew/antflower";

    /**
     * wxpay
     */
    public static String BYC_WX_PAY_URL = BASE_URL + "OrderRmbNew/wechatpay";
    //-------------个人中心-------------------选择教练--------------

    /**
     * 选择教练
     */
    public static String BYC_CHOOSE_TEACH_SURE_URL = BASE_URL + "MemberNew/choosecoach";

    //----------------------------选择教练----------上传身份证图片----------------

    /**
     * 上传身份证照片
     */
    public static String BYC_BAOMING_IDCARD_IMG_URL = BASE_URL + "Member/uploadimg";

    //-----------------------------------付款成功---------------------------------

    /**
     * 付款成功
     */
    public static String BYC_BAY_SUCCESS_URL = BASE_URL + "Alipay/successpay";

    //------------------------------个人中心修改信息----------------------------

    /**
     * 修改信息
     */
    public static String BYC_CHANGE_USER_INFO_URL = BASE_URL + "Member/modifyoneinfo";

    //-----------------------------------获取积分余额 关于我们--------------------------------

    /**
     * 获取积分余额 关于我们
     */
    public static String BYC_ABOUT_AS = BASE_URL + "Member/integral";

    //-----------------------------我的-----待付款-------------------------------

    /**
     * 我的-----待付款
     */
    public static String BYC_BUY_ORDER_URL = BASE_URL + "MemberNew/studyorder";

    /**
     * 我的-----活动、选车
     */
    public static String BYC_USER_ACTIVITY_ORDER = BASE_URL + "Member/activityorder";

    /**
     * 我的-----选车查询
     */
    public static String BYC_USER_CAR_QUIRY_URL = BASE_URL + "Member/carinquiry";


    /**
     * 我的---报销申请
     */
    public static String BYC_USER_BAOXIAO_APPLY_URL = BASE_URL + "Member/bxapplication";

    /**
     * 我的---评价
     */
    public static String BYC_USER_COMMENT_URL = BASE_URL + "Member/evaluate";

    //------------------------------------积分-

    /**
     * 我的积分
     */
    public static String BYC_USER_INTEGRAL_URL = BASE_URL + "Member/myintegral";

    /**
     * 我的积分 提现
     */
    public static String BYC_USER_INTEGRAUL_WITH_URL = BASE_URL + "Member/Withdrawals";

    /**
     * 支付文 领取
     */
    public static String BYC_USER_PRIVILEGE_URL = BASE_URL + "Member/payprivilege";

    /**
     * 支付文 立即领取
     */
    public static String BYC_USER_GET_PEIVIEGE_URL = BASE_URL + "Member/clickmypri";

    //------------------------------------优惠

    /**
     * 我的优惠劵
     */
    public static String BYC_USER_CHEAP_URL = BASE_URL + "Member/mycoupon";

    /**
     * 激活优惠劵
     */
    public static String BYC_USER_CHEAP_JIHUO_URL = BASE_URL + "Member/acticoupon";

    //.................礼品报名------
    /**
     * 查询goto界面礼品信息
     */
    public static String BYC_CAR_GIFT_URL = BASE_URL + "Member/oneactivity";

    //-------------------搜索 教练搜索-----------------------------------------

    /**
     * 搜索：教练
     */
    public static String BYC_SEARCH_COACH_URL = BASE_URL + "Index/searchcoachs";


//-------------------搜索 驾校搜索-----------------------------------------

    /**
     * 搜索: 驾校
     */
    public static String BYC_SEARCH_DRIVING_SCHOOL_URL = BASE_URL + "Index/searchschools";


    /**
     * 版本更新
     */
    public static String BYC_UPDATE_URL = BASE_URL + "Member/myversion";


    /**
     * 获取剩余花朵量
     */
    public static String BYC_ANT_NUM_URL = BASE_URL + "MemberNew/antdisplay";
    /**
     * 优惠劵   礼品卡
     */
    public static String BYC_USER_CHEAP_ONE_URL = BASE_URL + "Member/couponnew";


    /**
     * 优惠劵   消费礼品卡
     */
    public static String BYC_USER_CHEAP_TWO_URL = BASE_URL + "Member/couponuser";

    /**
     * 优惠劵   我的礼品卡
     */
    public static String BYC_USER_CHEAP_THERE_URL = BASE_URL + "Member/couponold";


    /**
     * 团购优惠券   下单页面查询
     */
    public static String BYC_USER_CHEAP_ONE_GOLD_URL = BASE_URL + "Membertwo/coupon_new";


    /**
     * 多点优惠券   下单页查询页面
     */
    public static String BYC_USER_CHEAP_TWO_GOLD_URL = BASE_URL + "Membertwo/coupon_user";

    /**
     * 多点优惠券
     */
    public static String BYC_USER_CHEAP_THERE_GOLD_URL = BASE_URL + "Membertwo/coupon_old";

    /**
     * 忘记密码
     */
    public static String BYE_USER_FORGET_PASSWORD = BASE_URL + "Member/retrievalpwd";
    /**
     * 获取用户信息
     */
    public static String BYE_USER_GET_INFO = BASE_URL + "Member/oneinfo";


    /**
     * 获取驾校地址信息列表
     */
    public static String BYE_GET_SCHOOL_LOCATION_LIST_URL = BASE_URL + "Member/allschools";

    /**
     * 获取驾校地址信息
     */
    public static String BYE_BYE_GET_SCHOOL_LOCATION_URL = BASE_URL + "Member/detailschools";

    /**
     * 获得订单信息
     */
    public static String BYE_BYE_GET_USER_ORDER_URL = BASE_URL + "Member/userordersn";

    /**
     * 获得特权信息
     */
    public static String BYE_BYE_GET_USER_TEQUAN_TEXT_URL = BASE_URL + "member/carsecurity";

    /**
     * 购车上传 选择支付方式
     */
    public static String BYC_SEND_PAY_URL = BASE_URL + "Cardeposit/car_deposit_update_pay_type";

    /**
     * 获取购车订单信息
     */
    public static String BYC_GET_BUYCAR_ODER_URL = BASE_URL + "Cardeposit/car_deposit_get_order_info";

    /**
     * 购车支付 调取弹层是获取值 的 支付宝 微信 花朵支付
     */
    public static String BYC_GET_ORDER_URL = BASE_URL + "Cardeposit/car_deposit_get_pay_init";

    /**
     * 购车支付 以及支付花朵查询
     */
    public static String BYC_GET_ORDER_STATE_URL = BASE_URL + "Cardeposit/car_deposit_get_pay_state";

    /**
     * 验证花朵是否足够
     */
    public static String BYC_GET_ORDER_ANT_URL = BASE_URL + "Cardeposit/car_deposit_flowers_info";


    /**
     * 验证花朵是否足够--- 金币的
     */
    public static String BYC_GET_NOGOLD_ANT_URL = BASE_URL + "Carorder/car_order_flowers_info";


    /**
     * 获取合同
     */
    public static String BYC_GET_HETONG_URL = BASE_URL + "Cardeposit/car_deposit_contract";

    /**
     * 获取驾校所在城市列表
     */
    public static String BYC_GET_CITY_LIST_URL = BASE_URL + "Membertwo/school_all_city";

    //---------------------------我的---------------------
    /**
     * 获取订单列表
     */
    public static String BYC_GET_ORDER_LIST_URL = BASE_URL + "MemberTwoNew/cg_order";

    /**
     * 获取订单详情
     */
    public static String BYC_GET_ORDER_ITEM_URL = BASE_URL + "Carorder/car_order_one";

    /**
     * 上传支付类型
     */
    public static String BYC_NO_GOLD_URL = BASE_URL + "Carorder/car_order_update_pay_type";

    /**
     * Carries no doc comment but follows the same rule as its neighbours. Like the city list and
     * user-info endpoints around it, it reads from the Membertwo controller.
     */
    public static String BYC_USER_CHOOSE_SCHOOL_URL = BASE_URL + "Membertwo/school_all_name";
    /**
     * 获取修改用户信息 所有的驾校 信息
     */
    public static String BYC_CHANGE_USER_INFO_TWO_URL = BASE_URL + "Membertwo/user_info";

    /**
     * 修改用户信息
     */
    public static String BYC_CHANGE_USER_INFO_CHANGE_URL = BASE_URL + "Membertwo/update_user_info";

    //------------------------------背题----------
    /**
     * 顺序背题
     */
    public static String BYC_PRO_PRATICE_ORDER_RANDOM_URL = BASE_URL + "Subject/subsequence";
    /**
     * 上传答案
     */
    public static String BYC_PRO_PRATICE_SEND_URL = BASE_URL + "Subject/userdodetails";

    /**
     * 模拟考试
     */
    public static String BYC_PRO_TEST_PROBLE_URL = BASE_URL + "Subject/mockexam";

    /**
     * 清除做题记录
     */
    public static String BYC_PRO_DID_QUESTION_RECORD_URL = BASE_URL + "Subject/clearhistory";

    /**
     * 考前秘籍
     */
    public static String BYC_PRO_DID_TEST_SERCRT_URL = BASE_URL + "Subject/watchexamtips";
    //------------------我的-更改教练---

    /**
     * 获取更改教练列表
     */
    public static String BYC_PRO_CHANGE_SCOACH_URL = BASE_URL + "Subject/allcoachlist";
    //--------------------------更改配置信息----------

    /**
     * 获取考试科目
     */
    public static String BYC_PRO_CHATER_EXECERISE_URL = BASE_URL + "Subject/examchapter";

    /**
     * 获取错题库
     */
    public static String BYC_PRO_ERROR_EXECERISE_URL = BASE_URL + "Subject/watcherrorsubjects";

    /**
     * 消除错题库记录
     */
    public static String BYC_PRO_REMOVE_ERROR_EXECERISE_URL = BASE_URL + "Subject/removeasubject";

    /**
     * 考驾照首页
     */
    public static String BYC_PRO_INDEX_URL = BASE_URL + "Subject/indexinfo";

    /**
     * 考驾照个人中心————我的教练
     */
    public static String BYC_PRO_WO_SCOACH_URL = BASE_URL + "Subject/mycoachinfo";

    /**
     * 设置用户别名信息
     */
    public static String BYC_PRO_UPDATE_ALIAS_URL = BASE_URL + "Subject/updatealias";

    /**
     * 设置用户自定义考试
     */
    public static String BYC_PRO_UPDATE_TEST_ACCESSS_URL = BASE_URL + "Subject/modifyselfsubject";

    /**
     * 大v查找自己的学员。
     */
    public static String BYC_PRO_SCOACH_STUDENT_URL = BASE_URL + "Subject/studyuserinfos";


    /**
     * 教练主页--我的学员
     */
    public static String BYC_PRO_SCOACH = BASE_URL + "Subject/studyuserinfos";

    /**
     * 更改支持教练的学员的科目信息
     */
    public static String BYC_PRO_UPDATE_STUDENT_INFO_URL = BASE_URL + "Jpush/updateusersubjectinfo";
///---------------------两个新接口---上传错题 获取教练推荐讲解---

    /**
     * 用户上传错题
     */
    public static String BYC_PRO_ADD_EROOR_QUESTION_URL = BASE_URL + "Subject/doexamdetails";

    /**
     * 用户 更改教练
     */
    public static String BYC_PRO_USER_CHANGE_SCOACH_URL = BASE_URL + "Subject/modifyusercoachinfo";

    /**
     * 用户  更换教练
     */
    public static String BYC_PRO_USER_UPDATE_SCOACH_URL = BASE_URL + "Subject/zhidingoneinfo";


    //    ----------------------------工商e点---------
    /**
     * 上传教练信息
     */
    public static String BYC_PRO_USER_POST_GONGSHANG_E_TO_COACH = BASE_URL + "BusinessCirclesCard/send_coach_new";

    /**
     * 上传下单信息
     */
    public static String BYC_PRO_USER_BANKA_ORDER = BASE_URL + "BusinessCirclesCard/add_icbc_card";


    /**
     * 工商e点---获取消息
     */
    public static String BYC_PRO_GET_MESSAGE_CENTER_INFO = BASE_URL + "Jpush/get_new_content_list";


    /**
     * 工商e点---  获取固定消息
     */
    public static String BYC_PRO_GET_SINGLE_MESSAGE = BASE_URL + "Jpush/get_type_content_list";

    /**
     * 工商e点---  获取教练确认状态
     */
    public static String BYC_PRO_COACH_CONFIRM_BAO_MIN_STATE = BASE_URL + "BusinessCirclesCard/coach_confirm_new";

    /**
     * 工商e点---  通知后台 是否查看该消息
     */
    public static String BYC_PRO_IS_MESSAGE_SEE = BASE_URL + "Jpush/get_new_content";

    /**
     * 获取订单详情
     */
    public static String BYC_PRO_GET_BANKA_ORDER_DETAIL = BASE_URL + "BusinessCirclesCard/get_order_info";

    /**
     * 申请工商退款
     */
    public static String BYC_PRO_UPLOAD_BANKAN_TUIKUAN = BASE_URL + "BusinessCirclesCard/get_order_info";

    /**
     * 获取办卡详情页面
     */
    public static String BYC_PRO_GET_BANKA_HTML = BASE_URL + "BusinessCirclesCard/card_details";

    /**
     * 上传图片
     */
    public static String BYC_PRO_UPLOAD_IMG = BASE_URL + "BusinessCirclesCard/upload_img";

    /**
     * 生成订单
     */
    public static String BYC_PRO_MAKE_GONGSHANG_ORDER = BASE_URL + "BusinessCirclesCard/add_icbc_card";


    /**
     * 进入工商银行界面
     */
    public static String BYC_PRO_GET_GONGSHANG_BANKA_URL = BASE_URL + "BusinessCirclesCard/get_url";

    /**
     * 上传工商银行支付
     */
    public static String BYC_PRO_GONGSHANG_PAY = BASE_URL + "BusinessCirclesPay/pay";

    /**
     * 验证是否支付成功
     */
    public static String BYC_PRO_GET_PAY_RESULT = BASE_URL + "AlipayNew/successpay";


    /**
     * 一键阅读全部通知
     */
    public static String BYC_PRO_SEND_ALL_READ = BASE_URL + "Jpush/update_batch_is_see";
}
