/*
 * Holds the app's shared constants and process-wide mutable state as static fields: preference key
 * names, cache sizes and paths, map coordinates, H5 page type tags, and objects handed between
 * screens during sign-up, ordering and question practice. The mutable fields are plain statics
 * with no locking, so any screen can read or overwrite them and their values last only as long as
 * the process. IsLogin and DestoryUserLogin work on the token and user id preference entries
 * through SPUtils, sharing the "0.0" sentinel that marks a logged-out user.
 */
package com.jg.utils;

import com.amap.api.maps.model.LatLng;
import com.jg.App;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.ChapterNormal;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ProOnlyOrder;
import com.jg.beam.Prodid;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.SchoolCoach;
import com.jg.beam.ScoachStudent;
import com.jg.beam.SubjectIndex;
import com.jg.beam.TaoCan;
import com.jg.beam.TeQauanText;
import com.jg.beam.Userinfo;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.LoginBeanDetails;
import com.jg.bean.QuanyiBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Constant {

    /**
     * Preference key names; TOKENID and USERID hold the same strings as the mutable tokenId and
     * userid fields below, so both pairs address the same stored entries.
     */
    public static final String USER_INFO = "user_info";
    public static final String IS_FIRST = "is_first";
    public static final String IS_LOGIN = "is_login";
    public static final String TOKENID = "tokenId";
    public static final String USERID = "userid";
    public static boolean isFirstLoc = true; // 是否首次定位
    public static boolean isFrist = true;
    /**
     * Evaluated once at class load from the runtime's heap ceiling in bytes; the cast to int keeps
     * only the low 32 bits of the long value.
     */
    public static final int MAX_HEAP_SIZE = (int)(Runtime.getRuntime().maxMemory()); // 最大堆栈
    /**
     * A quarter of the heap ceiling, e.g. a 256 MB heap gives 64 MB for the memory cache.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4; // 最大缓存
    /**
     * 40 * 1024 * 1024 = 41,943,040 bytes.
     */
    public static final int MAX_DISK_CACHE_SIZE = 40 * 1024 * 1024;  // 最大磁盘缓存为40M
    /**
     * Relative directory fragments with a leading and trailing slash, so appending one to a base
     * directory and then a file name yields a full path.
     */
    public static final String DOWNLOAD_FILE_PATH = "/download/"; // 下载文件本地保存路径
    public static final String CRASH_ERROR_FILE_PATH = "/crash/"; // 崩溃程序信息文件保存路径
    public static final String IMAGE_CACHE_PATH = "/imageCache/"; // 图片缓存路径
    public static final String JSON_DATA_CACHE_PATH = "/jsonCache/"; // 网络数据缓存路径
    public static final String UPLOAD_PICTURE_PATH = "/imageUpload/"; // 上传图片压缩后保存路径
    /**
     * PERSION_CENTER_BRAND and BAOMIN_INFO_TYPE both hold "3", and WITHDRAW_PULL_BRAND and
     * SYSTEM_INFO_TYPE both hold "2", so an equality check on the value alone cannot tell which
     * group it came from.
     */
    public static final String USER_FEEDBACK_BRAND = "1"; // 用户反馈广播标示
    public static final String WITHDRAW_PULL_BRAND = "2"; // 提现申请
    public static final String PERSION_CENTER_BRAND  = "3"; // 个人中心
    public static final String BANNER_TYPE_CAR_BRAND = "4";
    public static final String BANNER_TYPE_CAR_LIST = "5";
    public static final String COACH_ID  = "coach_id"; // 教练id
    public static final String ORDER_NUM  = "order_num"; // 订单
    public static final String SUPER_COACH  = "super_coach"; // 是几星教练
    public static final String BANKA_URL = "banka_url";
    public static final String ORDER_TYPE = "gongshang";
    public static final String GONGSHANG_PAY_LIST = "https://b2c.icbc.com.cn";
    public static final String GONGSHANG_PAY_PORT = "https://mywap2.icbc.com.cn";

    /**
     * LatLng takes latitude first, then longitude, e.g. BEIJING is 39.90403 north and 116.407525
     * east.
     */
    public static final  LatLng BEIJING=new LatLng(39.90403,116.407525); //北京的经纬度
    public static final  LatLng ZHEJIANGSHENG=new LatLng(30.2655527269,120.1535792205); //浙江省的经纬度
    public static final LatLng ZHONGGUANCUN = new LatLng(39.983456,116.315495);// 北京市中关村经纬度
    public static final LatLng SHANGHAI = new LatLng(31.238068,121.501654);// 上海市经纬度
    public static final LatLng FANGHENG = new LatLng(39.989614,116.481763); // 北京市方恒国际中心经纬度
    public static final LatLng CHENGDU = new LatLng(36.348474,116.55704);
    public static final LatLng XIAN = new LatLng(34.341568, 108.940174); // 陕西省西安市经纬度
    public static final LatLng ZHENGZHOU = new LatLng(34.7466, 113.625367); // 河南省郑州市经纬度
    public static boolean isFirstThere = true;     //获取访问本机的经纬度地址信息用
    public static String SAERCH_SCHOOL="schoool";  //选择地址插座上的driveingSchoolFragment识别用
    public static String SAERCH_TEACH="teach";
    /**
     * Non-final and starts out equal to SAERCH_SCHOOL; assigning SAERCH_TEACH switches which kind
     * of data the map is filled with.
     */
    public static String SAERCH_TYPE=SAERCH_SCHOOL;//选择填充地图信息FLAG
    public static String PACKGE="packge"; //选择地址插座上的rakmaxFragment识别用
    public static String MAP="map";  //选择地址隐藏显示mapfragment-- marketfragment---SuperFragment两个页面判断
    /**
     * This field shares its name with the imported MapDrivingSchool type; where a type is
     * expected, such as the mapDrivingSchools declaration below, the name still resolves to the
     * type.
     */
    public static String MapDrivingSchool="schoolcoach";
    public static String SCHOOLID="schoolid"; //存储id值
    /**
     * Non-final defaults: location_x holds the longitude-sized value and location_y the
     * latitude-sized one, the reverse of LatLng's argument order.
     */
    public static Double location_x=120.155223; //用户经纬度数据地址
    public static Double location_y=30.280779;
    public static int BAOMINTG_TYPE=0;     //报名判断
    /**
     * Preference key names read by the ConstantPlay getters; they are non-final, so reassigning
     * one redirects every later read and write to a different stored entry.
     */
    public static String tokenId = "tokenId";
    public static String userid = "userid";
    public static String privilege = "privilege";
    public static String integral = "integral";
    public static String qrcode = "qrcode";
    public static String mobile = "mobile";
    public static String idCard = "idCard";
    public static String buycode = "buycode";
    public static String Invite_code = "Invite_code";
    public static String aboutusurl = "aboutusurl";
    public static String studyinteresturl = "studyinteresturl";
    public static String schoolname = "schoolname";
    public static String driverid = "driverid";
    public static String interrulesurl = "interrulesurl";
    /**
     * A value rather than a key: the score as a string, starting at "0".
     */
    public static String jifenScore = "0";
    public static String HAVEINTEGRAL = "haveprivielge";
    public static String HAVEINTEGRAL_TWO = "haveprivielge_two";
    public static String BRAND_CARTYPE = "brand_cartype";
    public static String realName = "realName";
    public static String CoachName = "CoachName";
    public static String city = "city";
    /**
     * Both start empty and stay so until some screen stores the located or map-selected city.
     */
    public static String LocationCity = "";
    public static String MapLocationCity = "";
    public static String isbuy = "buy"; // 用来判断是不是购买了会员卡的判断
    public static String isgold = "goldno"; // 是然后读取会员卡条款交易

    public static int code = 0;

    //广播
    public static  final  String ACTION_CARDETAIL="android.intent.action.CarDetail";

    public static   final  String SUBJECT_INFO_TYPE="0";
    public static   final  String SYSTEM_INFO_TYPE="2";
    public static final String JPUSH_TYPE="type";//jpush用

    public static int SCHOOL_POSITION = 0; // 驾校的position
    public static String APP_ID = "YOUR_WECHAT_APP_ID"; //APPID

    //页面二维码固定规则
    public static final String BAOMIN_TYPE = "baomin_type"; //报名跳转页面显示用
    public static final String BAOMIN_INFO_TYPE = "3"; //报名特权页

    /**
     * Shared screen-to-screen objects that stay null or unset until a screen assigns them, so
     * every reader has to handle null.
     */
    public static LoginBeanDetails loginDetailes;
    public static List<DriveingSchoolBean> SCHOOL_LIST;

    /**
     * Starts as "0000" rather than empty, so order-list code has a city id to send before any city
     * is chosen.
     */
    public static String selectid = "0000"; // 选择订单列表使用的城市id-科站在用
    public static String selectname = "";

    public static String ChooseCity = "";
    public static String ChooseSchoolName;
    /**
     * 报名用
     */
    public static SchoolCoach schoolCoach = null;
    public static TaoCan can1 = null;
    public static TaoCan can2 = null;
    public static MapDrivingSchool mapDrivingSchools = null;
    public static List<ScoachStudent.UpdateinfoBean> mijiinfos = null;
    public static String usertokenid;
    public static String ordernum;
    public static BaoMingOrderNum baomingnum;

    /**
     * H5页面专用参数判断
     */
    public  static  String WEB_TYPPE="type";
    public  static  String WEB_TYPPE_CAR_ZIXUN="type_carzixun";  //车辆资讯
    public  static  String WEB_TYPE_DISCOUNT="type_dicount";       //优惠券
    public  static  String WEB_TYPE_INTEGRAL="type_integral";   //积分期内h5页面
    public  static  String WEB_TYPE_QUANYI="type_quanyi";       // 我的权益
    public  static  String WEB_TYPE_ABOUT = "type_about";       // 关于我们
    public  static  String WEB_TYPE_BUYCARGIFT="buycargift";    // 买车赠送
    public  static String WEB_DISCOUNT="discount";              // 优惠券活动h5
    public  static  String WEB_SERCERT="sercet_web";            // 保证金退款h5
    public  static  String WEB_INDEX_BANNER = "in_banner";      // 首页无忧条款h5
    public  static  String WEB_INDEX_BANNER_TEST = "in_banner_test";      // 首页无忧条款h5
    public  static  String WEB_GOLD_COMPACT = "compact";
    public  static  String WEB_GOLD_CHE = "type_gouche"; // 会员卡購車h5
    public  static  String WEB_SYETEMINFO = "type_systeminfo"; // 会员卡購車h5
    public  static  String WEB_ORDER = "type_oeder_zero";
    public  static  String ORDER_H5 = "order_h5";
    /**
     * WEB_GOUCHE_BUN and WEB_SYSTEMINFO_BUN both hold "gouche", so a comparison with one also
     * matches the other.
     */
    public  static  String WEB_GOUCHE_BUN = "gouche";
    public  static  String WEB_SYSTEMINFO_BUN = "gouche";
    public  static  String WEB_TYPE_TEST_SERCERT = "sercet";  // 阿里支付
    public  static  String WEB_TYPE_TEST_SERCERT_tWO = "sercet_two";  // 阿里支付
    public static boolean isindexmap = false;// 地图油泵复是否已经可以刷新页面
    public static boolean userhaveinfo = false; // 判断用户的个人信息是否已经完善
    public static boolean isWebPay = false;  // 判断是不是跳转到H5的阿里支付功能列表当中


    /**
     * Null until assigned elsewhere; none of the three has an initializer.
     */
    public static String BUYCARACTIVITYURL;
    public static String BUYCARACTIVITYURL_ID;
    public static String BUYCARACTIVITYURL_MONEY;
    public static boolean IsLogin(){
        // Missing entries fall back to "0.0", the same sentinel DestoryUserLogin writes, so a user
        // who never logged in and one who logged out read alike.
        String token = SPUtils.get(App.gainContext(), TOKENID, "0.0").toString();
        String userids = SPUtils.get(App.gainContext(), USERID, "0.0").toString();
        // True only when both token and user id are neither "0.0" nor empty; e.g. token "abc" with
        // user id "" returns false.
        return !(token.equals("0.0") || token.equals("")) && !(userids.equals("0.0")||userids.equals(""));
    }
    public static void DestoryUserLogin(){
        // Writes the "0.0" sentinel to both entries so IsLogin returns false afterwards; other
        // stored profile entries are left in place.
        SPUtils.put(App.gainContext(), TOKENID, "0.0");
        SPUtils.put(App.gainContext(), USERID, "0.0");
    }
    public static int TEQUAN = 0;
    public  static String Ordernum = "";
    public static TeQauanText teQauanText;
    public static List<QuanyiBean> quanyiBean;


    public static ChapterNormal chapterNormal = null;  //驾考专属中专用-----

    /**
     * Counters that start at 0 and are never reset in this class, so they carry over between uses
     * within the process.
     */
    public static int Pro_error_question = 0; // 专属顺序错误存储
    public static int Pro_right_question = 0;

    /**
     * Null until a practice screen assigns them; unlike the lists further down they get no initial
     * instance.
     */
    public static List<ProjectQuestion>  projectquestion; //错题判断跳转
    public static List<ProjectQuestion>  projectquestion1;
    public static List<ProjectQuestion>  projectquestion2;
    public static List<ProjectQuestion>  projectquestion3;
    public static List<ProjectQuestion>  projectquestion4;
    public static List<ProjectQuestion>  projectquestion5;
    public static List<ProjectQuestion>  projectquestion6;
    public static List<ProjectQuestion>  projectquestion7;

    /**
     * 专属订单信息
     */
    public static ProOnlyOrder proOrderQuestion = null;//小车专属中专用
    public static SubjectIndex.CoachinfoBean testinfo = null;
    public static Userinfo userinfo = null; //用户信息
    /**
     * Created once at class load and shared for the process lifetime, so their contents accumulate
     * across uses unless a caller clears them.
     */
    public static  List<Prodid> prodidQuestionList  = new ArrayList<Prodid>(); // 专属包 判断id  是否是驾考专属用
    public static List<ProjectQuestion>  ConsprojectQuestionList= new LinkedList<ProjectQuestion>(); // 随机圈定题群集合
    public static List<ProjectQuestion>  ProLists = new ArrayList<ProjectQuestion>(); //所有题集合


    /**
     * HashSets, so adding a name or id already present leaves the set unchanged and size() counts
     * only distinct entries.
     */
    public static Set<String> names = new HashSet<>(); // 本次测试有多少题 别挨个试
    public static Set<String> hashids = new HashSet<>(); // 本次做题的所有的流水编号

    /**
     * A single shared builder; text appended during one test stays until it is reset with
     * setLength(0) or the field is replaced.
     */
    public static StringBuilder builder = new StringBuilder(); // 本次测试执行多少题

    public static int AllSum1 = 0; // 考试对多量
    public static int AllSum2 = 0; // 考试错多量
    //总价格
    public static String price;
    //最终价格
    public static String ordermoney;
   //id
    public static String order_id;
    //总章节存储
    public static List<ProjectQuestion> projectQuestionListChapter = new ArrayList<ProjectQuestion>();

}
