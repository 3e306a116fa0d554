/*
 * Holds the server endpoint URLs as static strings, each built by appending an API path to
 * ROOT_URL; request code elsewhere reads these fields directly.
 */
package com.jg.utils;

public class Http{
	/**
	 * Separate from ROOT_URL; none of the endpoints in this class are built from it.
	 */
	public  static  String BASE_URL="http://192.168.0.105/drivingapp/index.php/";
	/**
	 * As a final literal, it and every final field concatenated from it are compile-time constants
	 * copied into the classes that use them, while the non-final fields are computed when this
	 * class loads and can be reassigned at runtime.
	 */
	public  static  final  String ROOT_URL="http://drivingapp.example/jiaxiao/";      //正式
    //公用
	public  static  final  String LOGIN_URL = ROOT_URL + "api/user/login";
    public  static  final  String REGISTER_URL=ROOT_URL+"api/user/register";
    public  static  final  String FORGETPWD_URL=ROOT_URL+"api/user/forgetpassword";
	/**
	 * INTGRAL_DETAIL_LIST_URL and INTEGRAL_URL resolve to the same path; the first is reassignable
	 * and the second is fixed.
	 */
	public  static  String  INTGRAL_DETAIL_LIST_URL=ROOT_URL+"api/user/integraldetaillist";
	public  static  final  String  INTEGRAL_URL=ROOT_URL+"api/user/integraldetaillist";
	public  static  final  String  BANNER_LIST_URL =ROOT_URL+"api/banner/getBannerList";
	public  static  final  String  MODE_FORGETPWD_URL=ROOT_URL+"api/user/modifypassword";
	public  static  final  String  ABOUT_URL=ROOT_URL+"api/user/config";
	public  static  final  String  FEEDBACK_URL=ROOT_URL+"api/user/feback";
    public  static  final  String  SIGNUP_URL=ROOT_URL+"api/user/mysingup";   // 报名页面用
	public  static  final  String  WITHDRAW_URL=ROOT_URL+"api/user/withdraw";  //提现页面用
    public  static  final  String  BAOXIAO_URL=ROOT_URL+"api/user/wipe";    // 保证金退款页面
	public  static  final  String  UPDATEINFO_URL=ROOT_URL+"api/user/updateinfo";    // 更新个人信息
	
	public  static  String  BRAND_LIST_URL=ROOT_URL+"api/carBrand/getCarBrandList";
    public  static  String  BRAND_ALL_LIST_URL = ROOT_URL + "api/carBrand/getAllCarBrand";
	public  static  String  CAR_INFO_URL=ROOT_URL+"api/car/getCarInfo";
	public  static  String  DRIVERING_SCHOOL_LIST_URL=ROOT_URL+"api/driverSchool/list";
	public  static  String  DRIVERING_SCHOOL_DETAIL_URL=ROOT_URL+"api/driverSchool/detail";
    public  static  String  COACH_LIST=ROOT_URL+"api/coach/list";
	public  static  String  GET_COURSE_PACKAGE_LIST_URL=ROOT_URL+"api/coursePackage/getByScId";

	public  static  String  CREATE_ORDER_URL=ROOT_URL+"api/order/createActivityOrder";               // 驾校培训获取优惠券
	 public  static  String  TO_SIGN_UP_URL=ROOT_URL+"api/order/createOrder";
	/***
	 * 验证码URL
	 */
	public  static  String  CHECKCODE_URL=ROOT_URL+"api/user/checkMessage";
	/****
	 * 评分
	 */
	public  static  String  SCORE_URL=ROOT_URL+"api/user/evaluate";
	public  static  String  CHECKPHONE_URL=ROOT_URL+"api/user/checkphone";
	public  static  String  CAR_LIST_URL=ROOT_URL+"api/carBrand/getCarBrand";
	public  static  String  WX_PAY=ROOT_URL+"api/order/wxpay";
	public  static  String  ZHI_FU_BAO=ROOT_URL+"api/order/alipayresult";
	public  static  String  CENTER_URL=ROOT_URL+"api/user/center";
	public  static  String  DING_DAN=ROOT_URL+"api/order/queryOrderDetail";
	public  static  String  BAO_XIAO=ROOT_URL+"api/user/getOrderNo";
	/**
	 * Ends with the checkRandom= query parameter and no value, so callers append one before making
	 * the request.
	 */
	public static String GETCODE=ROOT_URL + "servlet/validateCodeServlet?checkRandom=";



	//----驾考宝典相关接口
	public static  String DRIVING_EBO = ROOT_URL+"api/user/applicationAuth";// 申请接口
	public static  String GETAPPROVEINFOR = ROOT_URL+"api/user/getAuthData"; // 申请信息获取接口(授权认证)
	public static  String STUDENTPRIVILEGE = ROOT_URL+"api/user/getExitOrder";// 我的权益获取
	public static  String PAYTWOPICE = ROOT_URL+"api/user/payPrivilegePrice"; // 支付金额
	public static  String ALIPAYHUABEI= ROOT_URL+"api/alipay/getStagingInfo";// 支付宝花呗信息获取方法
	public static  String ALIPAYDATA= ROOT_URL+"api/alipay/getAlipaySign";// 签名获取方法
	public static  String PAYTUITIONPRICE= ROOT_URL+"api/user/payTuitionPrice";
	public static  String PAYSTAGINGINFO= ROOT_URL+"api/alipay/payStagingInfo";  // 支付宝加密
}
