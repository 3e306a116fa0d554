/*
 * Wraps each backend endpoint the app uses as one method that builds a form POST with OkHttpUtils
 * and hands the reply to a callback supplied by the caller. Each request method follows the same
 * path: post() opens a form builder, url() picks a constant from HttpUrl, addParams adds each
 * argument as a named text field, and optional addFile calls make the body multipart. Then build()
 * produces the call, and execute(callback) sends it asynchronously, so the method returns before
 * any reply exists. The methods keep no shared state apart from the lazily created singleton that
 * getInstance returns. Several methods send the same fields to the same URL and differ only in the
 * callback's type argument, which declares the reply shape the caller expects.
 */
package com.jg.okhttp;

import android.util.Log;

import com.jg.adapter.mine.GongShangOrder;
import com.jg.beam.AboutAs;
import com.jg.beam.ActivityOrder;
import com.jg.beam.AntNumResponse;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.CarBrandListBeam;
import com.jg.beam.CarHead;
import com.jg.beam.CarInfoMation;
import com.jg.beam.CarTypes;
import com.jg.beam.Chapter;
import com.jg.beam.CheapNow;
import com.jg.beam.City;
import com.jg.beam.DingDanResult;
import com.jg.beam.DisCount;
import com.jg.beam.ErrorQuestion;
import com.jg.beam.GoldOrderinfo;
import com.jg.beam.HaveTeQuan;
import com.jg.beam.IndexData;
import com.jg.beam.InterScore;
import com.jg.beam.MapDrive;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.NewUserinfo;
import com.jg.beam.OnlyOrder;
import com.jg.beam.OrderBean;
import com.jg.beam.OrderType;
import com.jg.beam.PayOrder;
import com.jg.beam.ProOnlyOrder;
import com.jg.beam.ProOrderAndRandom;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SchoolCoach;
import com.jg.beam.ScoachInfo;
import com.jg.beam.ScoachStudent;
import com.jg.beam.SelectCoach;
import com.jg.beam.SelectSchool;
import com.jg.beam.SendOrder;
import com.jg.beam.SubjectIndex;
import com.jg.beam.TeQauanText;
import com.jg.beam.TeQuan;
import com.jg.beam.TestSecert;
import com.jg.beam.UpdateStu;
import com.jg.beam.UserOrder;
import com.jg.beam.Userinfo;
import com.jg.beam.Version;
import com.jg.beam.Wappper;
import com.jg.beam.WxOrder;
import com.jg.bean.GoldUlr;
import com.jg.bean.OderByWx;
import com.jg.bean.Wrapper;
import com.jg.bean.Wrapper2;
import com.jg.bean.mine.AliPayBean;
import com.jg.bean.mine.AllMessageReadBean;
import com.jg.bean.mine.BanKaDetailsBean;
import com.jg.bean.mine.BanKaUrlBean;
import com.jg.bean.mine.BaoMingOrderNumNew;
import com.jg.bean.mine.GongShangPayBean;
import com.jg.bean.mine.ImgBean;
import com.jg.bean.mine.MessageCenterBean;
import com.jg.bean.mine.OrderNewBean;
import com.jg.bean.mine.PayResultBean;
import com.jg.bean.mine.WxPayBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.Constant;
import com.jg.utils.HttpUrl;
import com.jg.utils.Notice;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

/**
 * Stateless facade over the endpoints: no method reads or writes instance data, so the single
 * instance only serves as a common access point, and concurrent calls from different threads share
 * nothing here.
 */
public class OKHttpService {
    /**
     * Declared volatile so that a thread that sees a non-null reference in the unsynchronized
     * first check of getInstance also sees a fully constructed object; without it, the
     * double-checked locking below is not reliable under the Java memory model.
     */
    public static volatile OKHttpService instance;


    /**
     * Private so that callers obtain the object through getInstance rather than constructing their
     * own.
     */
    private OKHttpService() {
    }

    /**
     * Lazy singleton by double-checked locking: after the first call, the fast path returns the
     * cached reference without taking the lock.
     */
    public static OKHttpService getInstance() {
        // Unsynchronized first check, which avoids locking on every call once the instance exists.
        if (instance == null) {
            synchronized (OKHttpService.class) {
                // Second check under the class lock, so that when two threads both passed the
                // first check, only the first to enter creates the object and the second reuses
                // it.
                if (instance == null) {
                    instance = new OKHttpService();
                }
            }
        }
        return instance;
    }

    /**
     * 登陆
     */
    public void login2(String mobile, String password, ResponseCallbacksing<Wappper<Userinfo>> callback) {
        // Sends only mobile and password, with no uid or tocken field, unlike most calls further
        // down; the reply goes to a callback typed for a wrapped Userinfo.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_LOGIN_URL)
                .addParams("mobile", mobile)
                .addParams("password", password)
                .build()
                .execute(callback);

    }

    /**
     * 注册
     */
    public void register2(String mobile, String password, String verify, String invite_code,
                          ResponseCallback<Wrapper2> callback) {
        // Uses the ResponseCallback family with Wrapper2 rather than ResponseCallbacksing, as
        // getMSGCode and UserForgetPassword do; invite_code is forwarded exactly as the caller
        // passes it.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_REGISTER_URL)
                .addParams("mobile", mobile)
                .addParams("password", password)
                .addParams("verify", verify)
                .addParams("invite_code", invite_code)
                .build()
                .execute(callback);
    }

    /**
     * 首页所有数据
     */
    public void getIndexData(String city, ResponseCallbacksing<Wappper<IndexData>> callback) {
        // One-field request: only the city string is sent, and the reply is expected as a single
        // wrapped IndexData.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_INDEX_DATA_URL)
                .addParams("city", city)
                .build()
                .execute(callback);
    }

    /**
     * 首页 查询数据
     */
    public void CarLoadingMore(String page, String city, ResponseCallbacksing<Wappper<List<CarInfoMation>>> callbacksing) {
        // The page number travels as a string, so the caller converts it before calling, for
        // example passing "2" for the second page; the reply is a wrapped list of CarInfoMation.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_INDEX_CHEXUN_DATA_URL)
                .addParams("page", page)
                .addParams("city", city)
                .build()
                .execute(callbacksing);
    }


    /**
     * 优惠区新车优惠数据
     */
    public void getBuyCarHeadDataBuy(String page, String city, ResponseCallbacksing<Wappper<List<DisCount>>> callbacksing) {
        // The notice call runs before the request is built, so it happens whether or not the
        // request later succeeds.
        Notice.InetSuccedNotice("新车优惠" + city);
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_CAR_HEAD_GOU_URL)
                .addParams("page", page)
                .addParams("city", city)
                .build()
                .execute(callbacksing);
    }

    /**
     * 下部分新车头条
     */
    public void getBuyCarHeadDataNew(String page, String city, ResponseCallbacksing<Wappper<List<CarHead>>> callbacksing) {
        // As in getBuyCarHeadDataBuy, the notice runs first; only the URL and the element type
        // CarHead differ from that method.
        Notice.InetSuccedNotice("新车优惠传人城市是：" + city);
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_CAR_HEAD_NEW_URL)
                .addParams("page", page)
                .addParams("city", city)
                .build()
                .execute(callbacksing);
    }

    /**
     * 上面部分的 名师教练
     */
    public void getGoldCoachData(String page, String city, ResponseCallbacksing<Wappper<List<SchoolCoach>>> callbacksing) {
        // Same page and city pair as the other paged calls, read into a wrapped list of
        // SchoolCoach.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_CAR_GOLD_COACH_URL)
                .addParams("page", page)
                .addParams("city", city)
                .build()
                .execute(callbacksing);
    }

    /**
     * 搜索教练
     */
    public void UserSearchCoachData(String page, String searchvalue, ResponseCallbacksing<Wappper<List<SchoolCoach>>> callbacksing) {
        // The log line includes Constant.SAERCH_TYPE, but that value is only logged: the request
        // itself carries just page and searchvalue.
        Log.i("yiyouche", "搜索教练参数：" + Constant.SAERCH_TYPE + "  " + "searchvalue" + searchvalue);
        OkHttpUtils.post()
                .url(HttpUrl.BYC_SEARCH_COACH_URL)
                .addParams("page", page)
                .addParams("searchvalue", searchvalue)
                .build()
                .execute(callbacksing);
    }


    /**
     * 获取车辆品牌列表
     */
    public void getBrandFragmentData(ResponseCallbacksing<Wappper<List<CarBrandListBeam>>> callbacksing) {
        // No fields are added, so the server receives an empty form body and the whole list comes
        // back in one reply.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_CAR_LIST_URL)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取品牌大厅
     */
    public void getBrandPinPaiData(String page, String brandid, ResponseCallbacksing<Wappper<List<CarTypes>>> callbacksing) {
        // Logs brandid and page before sending them, so the logged values match the posted fields
        // exactly.
        Log.i("pingpai", "获取到的品牌brandid 是" + brandid + "  page  " + page);
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_CAR_PINPAI_URL)
                .addParams("page", page)
                .addParams("brandid", brandid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取所有的驾校 列表
     */
    public void getMapSchoolList(String page, String city, ResponseCallbacksing<Wappper<List<MapDrivingSchool>>> callbacksing) {
        // Paged school list filtered by city; page is a string such as "1".
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ALL_CARSCHOOL_URL)
                .addParams("page", page)
                .addParams("city", city)
                .build()
                .execute(callbacksing);
    }

    /**
     * 地图页面模式搜索 学校教练
     */
    public void MapFragmentSearchSchool(String searchvalue, String page, String city, ResponseCallbacksing<Wappper<List<MapDrivingSchool>>> callbacksing) {
        // The argument order (searchvalue, page, city) differs from the order the fields are
        // added, and all three are plain strings, so callers that swap positions still compile but
        // send the wrong values.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_SEARCH_SCHOOL_URL)
                .addParams("page", page)
                .addParams("city", city)
                .addParams("searchvalue", searchvalue)
                .build()
                .execute(callbacksing);
    }

    /**
     * 用户点击学车时 搜索学校：
     */
    public void UserSearchSchool(String searchvalue, String page, ResponseCallbacksing<Wappper<List<MapDrivingSchool>>> callbacksing) {
        // As in UserSearchCoachData, Constant.SAERCH_TYPE appears only in the log; the form
        // carries page and searchvalue to a school-search URL.
        Log.i("teacher", "搜索驾校" + Constant.SAERCH_TYPE + "  " + "searchvalue" + searchvalue);
        OkHttpUtils.post()
                .url(HttpUrl.BYC_SEARCH_DRIVING_SCHOOL_URL)
                .addParams("page", page)
                .addParams("searchvalue", searchvalue)
                .build()
                .execute(callbacksing);
    }


    /**
     * 地图页面  单个学校被点击 学校教练展示
     */
    public void MapSchoolCoachList(String schoolid, String page, ResponseCallbacksing<Wappper<List<SchoolCoach>>> callbacksing) {
        // Posts schoolid and page to BYC_SCHOOL_COACH_DATA_URL and expects SchoolCoach items;
        // MapSchoolCoachList1 with three arguments posts the same fields to the same URL and
        // differs only in the element type.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_SCHOOL_COACH_DATA_URL)
                .addParams("page", page)
                .addParams("schoolid", schoolid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 地图页面  单个学校被点击 学校教练展示
     */
    public void MapSchoolCoachList1(String schoolid, String page, ResponseCallbacksing<Wappper<List<SelectCoach>>> callbacksing) {
        // Identical request to MapSchoolCoachList; choosing this overload only changes the
        // callback's element type to SelectCoach.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_SCHOOL_COACH_DATA_URL)
                .addParams("page", page)
                .addParams("schoolid", schoolid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 自选教练 切换教练展示
     */
    public void MapSchoolCoachList1(String schoolid, ResponseCallbacksing<Wappper<List<SelectCoach>>> callbacksing) {
        // The two-argument overload of MapSchoolCoachList1 goes to a different URL and sends no
        // page, so dropping the page argument changes which endpoint is called, not just the
        // paging.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_CHANGE_SCOACH_URL)
                .addParams("schoolid", schoolid)
                .build()
                .execute(callbacksing);
    }


    /**
     * 设置---密码修改
     */
    public void ChangePassword(String tocken, String uid, String oldpwd, String newpwd1, String newpwd2, ResponseCallbacksing<Wappper> callbacksing) {
        // Both new-password fields are sent as given and nothing here compares them, so any check
        // that they match happens in the caller or on the server. Note that tocken comes before
        // uid in this signature, the reverse of most methods.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CHANGE_PASSWORD_URL)
                .addParams("uid", uid)
                .addParams("oldpwd", oldpwd)
                .addParams("newpwd1", newpwd1)
                .addParams("newpwd2", newpwd2)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 纠错
     */
    public void UserFeedBack(String uid, String content, String tocken, ResponseCallbacksing<Wappper> callbacksing) {
        // The callback uses the raw Wappper type, so no payload type is declared for the reply;
        // only the wrapper itself is expected.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_FEEDBACK_URL)
                .addParams("uid", uid)
                .addParams("content", content)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }


    /**
     * 支付宝 支付方式
     */
    public void ZhiPayWay(String uid, String tocken, String ordernum, String order_type, ResponseCallbacksing<Wappper<PayOrder>> callbacksing) {
        // Same four fields and URL as ZhiPayWayNew; this variant expects the reply as a wrapped
        // PayOrder.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ZFB_PAY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);
    }

    /**
     * 支付宝 支付方式
     */
    public void ZhiPayWayNew(String uid, String tocken, String ordernum, String order_type, ResponseCallbacksing<AliPayBean> callbacksing) {
        // Identical request to ZhiPayWay; only the expected reply differs, read as AliPayBean
        // directly rather than inside Wappper.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ZFB_PAY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);
    }

    /**
     * 支付宝 支付蚂蚁次数
     */
    public void ZhiPayWayAnt(String uid, String tocken, String ordernum, String choosenums, String order_type, ResponseCallbacksing<Wappper<PayOrder>> callbacksing) {
        // Adds choosenums to the usual payment fields and targets a separate URL; all values,
        // including the count, are passed as strings.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ZFB_PAY_ANT_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("choosenums", choosenums)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);
    }

    /**
     * 微信支付方式
     */
    public void WxPayWay(String uid, String tocken, String ordernum, String order_type, ResponseCallbacksing<Wappper<WxOrder>> callbacksing) {
        // The notice receives uid and ordernum before the request is sent, so it runs even when
        // the payment request fails.
        Notice.InetSuccedNotice("uid  " + uid + "ordernum   " + ordernum);
        // Same four payment fields as the Alipay calls, but posted to the WeChat URL and read as a
        // wrapped WxOrder.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_WX_PAY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);

    }


    /**
     * 微信支付方式new
     */
    public void WxPayWayNew(String uid, String tocken, String ordernum, String order_type, ResponseCallbacksing<WxPayBean> callbacksing) {
        // As in WxPayWay, the notice runs first.
        Notice.InetSuccedNotice("uid  " + uid + "ordernum   " + ordernum);
        // Identical request to WxPayWay; the reply is expected as WxPayBean without the Wappper
        // wrapper.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_WX_PAY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);

    }


    /**
     * 报名    自选教练确认
     */
    public void BaoMingChooseCoachConfirm(String uid, String tocken, String schoolid, String scname, String cid, String coachname, String invitecode, String signupamount
            , String packid, String signtype, ResponseCallbacksing<Wappper<BaoMingOrderNum>> callbacksing) {
        // Logs every parameter except tocken before the request is built.
        Log.i("BaseActivity", "报名教练请求差数uid " + uid + "schoolid " + schoolid + "scname " + scname + "cid " + cid + "coachname " + coachname + "invitecode " + invitecode
                + "signupamount " + signupamount + "packid " + packid + "signtype " + signtype);
        // Ten form fields go to the sign-up confirmation URL; signupamount and packid are strings,
        // so any number formatting is the caller's job.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CHOOSE_TEACH_SURE_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("schoolid", schoolid)
                .addParams("scname", scname)
                .addParams("cid", cid)
                .addParams("coachname", coachname)
                .addParams("invitecode", invitecode)
                .addParams("signupamount", signupamount)
                .addParams("packid", packid)
                .addParams("signtype", signtype)
                .build()
                .execute(callbacksing);

    }

    /**
     * newone
     */
    public void BaoMingChooseCoachConfirmNew(String uid, String tocken, String schoolid, String scname, String cid, String coachname,
                                             String invitecode, String signupamount, String packid, String signtype,
                                             ResponseCallbacksing<BaoMingOrderNumNew> callbacksing) {
        // Same log text as BaoMingChooseCoachConfirm, so log lines from the two methods cannot be
        // told apart.
        Log.i("BaseActivity", "报名教练请求差数uid " + uid + "schoolid " + schoolid + "scname " + scname + "cid " + cid + "coachname " + coachname + "invitecode " + invitecode
                + "signupamount " + signupamount + "packid " + packid + "signtype " + signtype);
        // Same URL and ten fields as BaoMingChooseCoachConfirm; the reply is read as
        // BaoMingOrderNumNew directly instead of a wrapped BaoMingOrderNum.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CHOOSE_TEACH_SURE_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("schoolid", schoolid)
                .addParams("scname", scname)
                .addParams("cid", cid)
                .addParams("coachname", coachname)
                .addParams("invitecode", invitecode)
                .addParams("signupamount", signupamount)
                .addParams("packid", packid)
                .addParams("signtype", signtype)
                .build()
                .execute(callbacksing);

    }


    /**
     * 给后台传入用户身份证照片
     */
    public void BaoMingIDcard(String uid, String tocken, String ordernum, File imgurl, ResponseCallbacksing<Wappper<BaoMingOrderNum>> callbacksing) {
        // Notice receives uid and ordernum before the upload starts.
        Notice.InetSuccedNotice("uid" + uid + "ordernum" + ordernum);
        // addFile is called before url, which is fine because the builder only collects settings
        // until build. The file goes out under field "imgurl" with the fixed name "imgurl.png"
        // whatever its real format, and the attached file makes the body multipart.
        OkHttpUtils.post()
                .addFile("imgurl", "imgurl.png", imgurl)
                .url(HttpUrl.BYC_BAOMING_IDCARD_IMG_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .build()
                .execute(callbacksing);
    }

    /**
     * 给后台传入用户身份证照片
     */
    public void BaoMingIDcardByZero(String uid, String tocken, String ordernum, File imgurl, ResponseCallbacksing<Wappper<List<DingDanResult>>> callbacksing) {
        // Same notice as BaoMingIDcard, which sends the same request.
        Notice.InetSuccedNotice("uid" + uid + "ordernum" + ordernum);
        // Identical upload to BaoMingIDcard; this overload exists only to read the reply as a
        // wrapped list of DingDanResult instead of a BaoMingOrderNum.
        OkHttpUtils.post()
                .addFile("imgurl", "imgurl.png", imgurl)
                .url(HttpUrl.BYC_BAOMING_IDCARD_IMG_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .build()
                .execute(callbacksing);
    }


    /**
     * 支付确定
     */
    public void PaySuccedCallBack(String uid, String tocken, String ordernum, ResponseCallbacksing<Wappper<DingDanResult>> callbacksing) {
        // Notice runs before the request, with the same uid and ordernum text format as the upload
        // methods.
        Notice.InetSuccedNotice("uid" + uid + "ordernum" + ordernum);
        // Sends uid, tocken and ordernum to the payment-success URL; the reply is expected as one
        // wrapped DingDanResult.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BAY_SUCCESS_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .build()
                .execute(callbacksing);

    }

    /**
     * 修改个人资料
     */
    public void UserChangeInfo(String uid, String tocken, String realname, String idcard, String coachName, String city, String schoolid, String coachid, String idmembercard, ResponseCallbacksing<Wappper<NewUserinfo>> callbacksing) {
        // The notice string includes coachName, schoolid, coachid and idmembercard but leaves out
        // realname, idcard and city.
        Notice.InetSuccedNotice("uid" + uid + "coachName" + coachName + "  " + "schoolid  " + schoolid + "  " + "coachid " + coachid + "  " + "idmembercard  " + idmembercard);
        // Nine fields are posted. The key "coachName" is camel case while the others are lower
        // case, and the server sees the keys exactly as written here.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CHANGE_USER_INFO_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("realname", realname)
                .addParams("idcard", idcard)
                .addParams("coachName", coachName)
                .addParams("city", city)
                .addParams("schoolid", schoolid)
                .addParams("coachid", coachid)
                .addParams("idmembercard", idmembercard)
                .build()
                .execute(callbacksing);
    }

    /**
     * 车的用户评论
     *
     * @param levelscore   等级评分
     * @param servicescore 服务评分
     */
    public void UserComentCar(String uid, String tocken, String cid, String ordernum, String levelscore, String servicescore, ResponseCallbacksing<Wappper> callbacksing) {
        // Logs uid, cid and ordernum only; the two scores are not logged.
        Log.i("pass", "uid" + uid + "cid" + cid + "oordernumr" + ordernum);
        // Both scores travel as strings, so the caller formats them, for example "5" for a
        // five-point rating.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_COMMENT_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("cid", cid)
                .addParams("ordernum", ordernum)
                .addParams("levelscore", levelscore)
                .addParams("servicescore", servicescore)
                .build()
                .execute(callbacksing);
    }

    /**
     * 关于我们
     */
    public void getAboutAs(String uid, String tocken, String type, ResponseCallbacksing<Wappper<AboutAs>> callbacksing) {
        // The type argument is forwarded unchanged; this method does not interpret it.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ABOUT_AS)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("type", type)
                .build()
                .execute(callbacksing);
    }

    /**
     * 学车订单
     */
    public void StudyCarOrder(String uid, String tocken, ResponseCallbacksing<Wappper<List<DingDanResult>>> callbacksing) {
        // Two-field request; the reply is a wrapped list of DingDanResult, the same element type
        // used by BaoMingIDcardByZero.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_BUY_ORDER_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 询价
     */
    public void UserQuiryCar(String uid, String tocken, String carname, String cartype, String configure,
                             String price, String colorout, String colorin, String address, String mortgage,
                             String other, ResponseCallbacksing<Wappper> callbacksing) {
        // Only carname and mortgage are passed to the notice; the other inquiry fields go to the
        // server without being reported.
        Notice.InetSuccedNotice("   carname  " + carname + "  carname    " + "mortgage  " + mortgage);
        // Eleven form fields, each taken straight from a string parameter; several are adjacent
        // strings of the same type, so the position of each argument matters.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CAR_QUIRY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("carname", carname)
                .addParams("cartype", cartype)
                .addParams("configure", configure)
                .addParams("price", price)
                .addParams("colorout", colorout)
                .addParams("colorin", colorin)
                .addParams("address", address)
                .addParams("mortgage", mortgage)
                .addParams("other", other)
                .build()
                .execute(callbacksing);
    }


    /**
     * 获取用户积分
     */
    public void getUserIntegral(String uid, String tocken, ResponseCallbacksing<Wappper<InterScore>> callbacksing) {
        // Logs only uid before the request.
        Log.i("pass", "uid" + uid);
        // Reads the reply as a wrapped InterScore.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_INTEGRAL_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 积分提取
     */
    public void IntegraulWithDrwals(String uid, String tocken, String passwd, String withdrawacount, String amount,
                                    ResponseCallbacksing<Wappper> callbacksing) {
        // passwd, withdrawacount and amount are sent as plain form strings next to uid and tocken;
        // the amount's format is decided by the caller.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_INTEGRAUL_WITH_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("passwd", passwd)
                .addParams("withdrawacount", withdrawacount)
                .addParams("amount", amount)
                .build()
                .execute(callbacksing);
    }


    /**
     * 用户身份特权
     */
    public void getPrivilege(String uid, String tocken, ResponseCallbacksing<Wappper<BaoMingOrderNum>> callbacksing) {
        // Reads the reply as a wrapped BaoMingOrderNum, the same type used by the sign-up and gift
        // calls.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_PRIVILEGE_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 个人特权申请报销
     */
    public void UserBaoxiaoApply(String uid, String tocken, String ordernum, String applypersion, String applyamount,
                                 String carmodel, String carnumber, File license, ResponseCallbacksing<Wappper> callbacksing) {
        // The notice reports every text field except tocken; the license file is not part of the
        // notice.
        Notice.InetSuccedNotice("uid  " + uid + "  " + "ordernum" + ordernum + "  " + "applypersion" + applypersion + "  " + "applyamount" + applyamount +
                "  " + "carmodel" + carmodel + "  " + "carnumber" + carnumber);
        // The license image is attached as field "license" with the fixed name "license.png",
        // which makes this a multipart request carrying seven text fields beside the file.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_BAOXIAO_APPLY_URL)
                .addFile("license", "license.png", license)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("applypersion", applypersion)
                .addParams("applyamount", applyamount)
                .addParams("carmodel", carmodel)
                .addParams("carnumber", carnumber)
                .build()
                .execute(callbacksing);
    }


    /**
     * 用户特权
     */
    public void GetUserTeQuan(String uid, String tocke, ResponseCallbacksing<Wappper<HaveTeQuan>> callbacksing) {
        // The parameter is spelled tocke, but it is sent under the key "tocken" like everywhere
        // else.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_BAOXIAO_APPLY_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .build()
                .execute(callbacksing);

    }

    /**
     * 用户优惠券
     */
    public void GetUserCheap(String uid, String tocke, ResponseCallbacksing<Wappper<CheapNow>> callbacksing) {
        // Same two fields as the other coupon calls; the reply is a single wrapped CheapNow, not a
        // list.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHEAP_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .build()
                .execute(callbacksing);
    }

    /**
     * 用户优惠券激活
     */
    public void GetUserCheapJiHuo(String uid, String tocke, String yhid, String name, String cartype, String carnum, ResponseCallbacksing<Wappper> callbacksing) {
        // The notice lists every field except tocken.
        Notice.InetSuccedNotice("uid  " + uid + "yhid  " + yhid + "name  " + name + "cartype  " + cartype + "carnum  " + carnum);
        // Activates coupon yhid with the name, car type and number given; the reply has no
        // declared payload type.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHEAP_JIHUO_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .addParams("yhid", yhid)
                .addParams("name", name)
                .addParams("cartype", cartype)
                .addParams("carnum", carnum)
                .build()
                .execute(callbacksing);
    }

    /**
     * 用户特权
     */
    public void HaveMyTeQuan(String uid, String tocken, ResponseCallbacksing<Wappper<TeQuan>> callbacksing) {
        // Two-field request read as a wrapped TeQuan.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_GET_PEIVIEGE_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 增送礼品活动
     */
    public void BuyCarActivity(String uid, String tocken, String money, String acid, ResponseCallbacksing<Wappper<BaoMingOrderNum>> callbacksing) {
        // The four-argument BuyCarActivity adds money and acid and posts to the gift URL. The
        // two-argument overload below goes to a different endpoint, so the number of arguments
        // chooses the request.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CAR_GIFT_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("money", money)
                .addParams("acid", acid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取活动订单
     */
    public void BuyCarActivity(String uid, String tocken, ResponseCallbacksing<Wappper<List<ActivityOrder>>> callbacksing) {
        // The two-argument BuyCarActivity overload fetches activity orders as a wrapped list
        // rather than creating one.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_ACTIVITY_ORDER)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 启动检测升级
     */
    public void UpdateVersion(ResponseCallbacksing<Wappper<Version>> callbacksing) {
        // Sends an empty form; the reply is expected as a wrapped Version.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_UPDATE_URL)
                .build()
                .execute(callbacksing);
    }

    /**
     * 蚂蚁次数获取
     */
    public void GetAntNumber(String uid, String tocken, String ordernum, String order_type, ResponseCallbacksing<Wappper<AntNumResponse>> callbacksing) {
        // Uses the ordernum key; GetAntNumber2 sends order_id instead to a different URL, so the
        // two cannot be swapped without also changing the field name.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_ANT_NUM_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callbacksing);
    }


    /**
     * 获取优惠券一年
     */
    public void GetUserCheapOne(String uid, String tocke, ResponseCallbacksing<Wappper<List<CheapNow>>> callbacksing) {
        // GetUserCheapOne, GetUserCheapTwo and GetUserCheapThere send the same two fields and
        // differ only in the URL constant.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHEAP_ONE_GOLD_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取优惠券 两年
     */
    public void GetUserCheapTwo(String uid, String tocke, ResponseCallbacksing<Wappper<List<CheapNow>>> callbacksing) {
        // Same request as GetUserCheapOne with the second URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHEAP_TWO_GOLD_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取优惠券  三年
     */
    public void GetUserCheapThere(String uid, String tocke, ResponseCallbacksing<Wappper<List<CheapNow>>> callbacksing) {
        // Same request as GetUserCheapOne with the third URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHEAP_THERE_GOLD_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocke)
                .build()
                .execute(callbacksing);
    }


    /**
     * 获取验证码　及 修改密码
     */
    public void getMSGCode(String mobile, String yanzcode, String type, ResponseCallback<Wrapper2> callback) {
        // Logs mobile, yanzcode and type before sending.
        Log.i("simple", "请求参数是：mobile+" + mobile + "yanzcode" + yanzcode + "type" + type);
        // The type value is forwarded unchanged; the reply goes through the ResponseCallback
        // family as Wrapper2.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_MSG_CODE_URL)
                .addParams("mobile", mobile)
                .addParams("yanzcode", yanzcode)
                .addParams("type", type)
                .build()
                .execute(callback);
    }


    /**
     * 验证码校验 修改密码
     */
    public void UserForgetPassword(String mobile, String newpwd1, String newpwd2, String verifycode, ResponseCallback<Wrapper2> callback) {
        // Only mobile is logged; the passwords and verifycode are not.
        Log.i("simple", "请求参数是：mobile+" + mobile);
        // Both new-password fields and the code are sent as given, with no comparison here; the
        // URL constant has the BYE_ prefix rather than BYC_.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_USER_FORGET_PASSWORD)
                .addParams("mobile", mobile)
                .addParams("newpwd1", newpwd1)
                .addParams("newpwd2", newpwd2)
                .addParams("verifycode", verifycode)
                .build()
                .execute(callback);
    }

    /**
     * 获取当前最新的用户数据
     */
    public void UsergetInFoMation(String uid, String tocken, ResponseCallbacksing<Wappper<Userinfo>> callbacksing) {
        // The notice receives only the uid.
        Notice.InetSuccedNotice(uid);
        // The two-argument overload sends uid and tocken to BYC_CHANGE_USER_INFO_TWO_URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_CHANGE_USER_INFO_TWO_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 传入uid即可获取当前最新的用户数据
     */
    public void UsergetInFoMation(String uid, ResponseCallbacksing<Wappper<Userinfo>> callbacksing) {
        // Same notice as the two-argument overload.
        Notice.InetSuccedNotice(uid);
        // The one-argument overload sends uid alone to BYE_USER_GET_INFO, a different URL, so
        // leaving out the token also changes the endpoint.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_USER_GET_INFO)
                .addParams("uid", uid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 驾校位置信息
     */
    public void getSchoolLaoctionData(String scid, ResponseCallbacksing<Wappper<MapDrivingSchool>> callback) {
        // The school id goes out under the short key "scid", and the reply is a single wrapped
        // MapDrivingSchool.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_BYE_GET_SCHOOL_LOCATION_URL)
                .addParams("scid", scid)
                .build()
                .execute(callback);
    }


    /**
     * 获取驾校位置列表
     */
    public void getSchoolLaoctionList(ResponseCallbacksing<Wappper<List<MapDrive>>> callback) {
        // No fields are sent; the whole location list comes back as a wrapped list of MapDrive.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_GET_SCHOOL_LOCATION_LIST_URL)
                .build()
                .execute(callback);
    }

    /**
     * 获取订单数量
     */
    public void getUserOrderNum(String uid, String tocken, ResponseCallbacksing<Wappper<UserOrder>> callback) {
        // The notice receives only the uid.
        Notice.InetSuccedNotice("uid " + uid);
        // Read as a wrapped UserOrder holding the order counts returned by the server.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_BYE_GET_USER_ORDER_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callback);
    }

    /**
     * 获取特权文字
     */
    public void getUserTeQuanText(ResponseCallbacksing<Wappper<TeQauanText>> callback) {
        // Request with no fields, read as a wrapped TeQauanText.
        OkHttpUtils.post()
                .url(HttpUrl.BYE_BYE_GET_USER_TEQUAN_TEXT_URL)
                .build()
                .execute(callback);
    }


    /**
     * 购车订单信息
     */
    public void getGoldOrderInfo(String uid, String tocken, ResponseCallbacksing<Wappper<GoldOrderinfo>> callback) {
        // Written as one chain with addParams before url; the order does not matter because
        // nothing is sent until build and execute.
        OkHttpUtils.post().addParams("uid", uid).addParams("tocken", tocken).url(HttpUrl.BYC_GET_BUYCAR_ODER_URL).build().execute(callback);
    }

    /**
     * 确定支付方式
     */
    public void SurePayWay(String uid, String tocken, String order_id, String pay_type, String periods, ResponseCallbacksing<Wappper<OrderType>> callback) {

        // Logs every field except tocken.
        Log.i("texxt", "调去接口传人差数：uid  " + uid + "   " + "order_id  " + order_id
                + " " + "pay_type " + pay_type + "  " + "periods " + periods);
        // Posts uid, tocken, order_id, pay_type and periods to BYC_SEND_PAY_URL and reads the
        // reply as a wrapped OrderType.
        OkHttpUtils.post().url(HttpUrl.BYC_SEND_PAY_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).
                addParams("periods", periods)
                .build().
                execute(callback);
    }

    /**
     * 确定支付方式　new
     */
    public void SurePayWay2(String uid, String tocken, String order_id, String pay_type, String periods, ResponseCallbacksing<Wappper<OderByWx>> callback) {

        // Same URL and five fields as SurePayWay, without logging; the reply is read as a wrapped
        // OderByWx.
        OkHttpUtils.post().url(HttpUrl.BYC_SEND_PAY_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).
                addParams("periods", periods)
                .build().
                execute(callback);
    }

    /**
     * 确定支付方式　==》免金
     */
    public void SurePayWaynoGold(String uid, String tocken, String order_id, String pay_type, String periods, ResponseCallbacksing<Wappper<OrderType>> callback) {

        // Same log text as SurePayWay, so log lines from the two cannot be told apart.
        Log.i("texxt", "调去接口传人差数：uid  " + uid + "   " + "order_id  " + order_id
                + " " + "pay_type " + pay_type + "  " + "periods " + periods);
        // Same five fields as SurePayWay but posted to BYC_NO_GOLD_URL.
        OkHttpUtils.post().url(HttpUrl.BYC_NO_GOLD_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).
                addParams("periods", periods)
                .build().
                execute(callback);
    }


    /**
     * 确定支付方式　==》免金  for new 支付
     */
    public void SurePayWaynoGoldNew(String uid, String tocken, String order_id, String pay_type, String periods, ResponseCallbacksing<Wappper<OrderType>> callback) {

        // Same log text as SurePayWaynoGold.
        Log.i("texxt", "调去接口传人差数：uid  " + uid + "   " + "order_id  " + order_id
                + " " + "pay_type " + pay_type + "  " + "periods " + periods);
        // Identical request and reply type to SurePayWaynoGold.
        OkHttpUtils.post().url(HttpUrl.BYC_NO_GOLD_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).
                addParams("periods", periods)
                .build().
                execute(callback);
    }


    /**
     * Sends four of the payment fields, without periods, and reads the reply as a wrapped
     * SendOrder.
     */
    public void SendPayWay(String uid, String tocken, String order_id, String pay_type, ResponseCallbacksing<Wappper<SendOrder>> callback) {
        OkHttpUtils.post().url(HttpUrl.BYC_GET_BUYCAR_ODER_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).build()
                .execute(callback);
    }


    /**
     * 蚂蚁次数获取
     */
    public void GetAntNumber2(String uid, String tocken, String order_id, ResponseCallbacksing<Wappper<AntNumResponse>> callbacksing) {
        // Uses the order_id key, unlike GetAntNumber, which sends ordernum.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_ORDER_ANT_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("order_id", order_id)
                .build()
                .execute(callbacksing);
    }

    /**
     * 蚂蚁次数获取 免金
     */
    public void GetAntNumberNogold(String uid, String tocken, String order_id, ResponseCallbacksing<Wappper<AntNumResponse>> callbacksing) {
        // Same three fields as GetAntNumber2 but to the no-gold URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_NOGOLD_ANT_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("order_id", order_id)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取合同地址
     */
    public void GetCompact(String uid, String tocken, String order_id, ResponseCallbacksing<Wappper<GoldUlr>> callbacksing) {
        // Reads the reply as a wrapped GoldUlr.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_HETONG_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("order_id", order_id)
                .build()
                .execute(callbacksing);
    }


    /**
     * 城市名称获取
     */
    public void GetCityList(ResponseCallbacksing<Wappper<List<City>>> callbacksing) {
        // Request with no fields; the reply is a wrapped list of City.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_CITY_LIST_URL)
                .build()
                .execute(callbacksing);
    }


    /**
     * 用户新车订单 展示
     */
    public void GetOrderList(String uid, String tocken, ResponseCallbacksing<Wappper<OrderBean>> callbacksing) {
        // GetOrderList, GetOrderListNem and GetOnlyOrder all post to BYC_GET_ORDER_LIST_URL; this
        // one reads the reply as a wrapped OrderBean.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_ORDER_LIST_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }


    /**
     * 用户新车订单 展示
     */
    public void GetOrderListNem(String uid, String tocken, ResponseCallbacksing<OrderNewBean> callbacksing) {
        // Same request as GetOrderList; the reply is read as OrderNewBean directly, without
        // Wappper.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_ORDER_LIST_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callbacksing);
    }

    /**
     * 新车单个订单
     */
    public void GetOnlyOrder(String uid, String tocken, String order_id, ResponseCallbacksing<Wappper<OnlyOrder>> callbacksing) {
        // Adds order_id to the same URL as the list calls; the reply is expected as a single
        // wrapped OnlyOrder.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_GET_ORDER_LIST_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("order_id", order_id)
                .build()
                .execute(callbacksing);
    }


    /**
     * 确定支付方式　==》免金
     */
    public void SurePayWay3(String uid, String tocken, String order_id, String pay_type, String periods, ResponseCallbacksing<Wappper<OderByWx>> callback) {

        // Same URL and fields as SurePayWaynoGold, but the reply is read as a wrapped OderByWx
        // like SurePayWay2.
        OkHttpUtils.post().url(HttpUrl.BYC_NO_GOLD_URL).
                addParams("uid", uid).
                addParams("tocken", tocken).
                addParams("order_id", order_id).
                addParams("pay_type", pay_type).
                addParams("periods", periods)
                .build().
                execute(callback);
    }


    /**
     * 模糊选择驾校
     */
    public void MapSchoolName(ResponseCallbacksing<Wappper<List<SelectSchool>>> callbacksing) {
        // Request with no fields; the full school list comes back as wrapped SelectSchool items.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_USER_CHOOSE_SCHOOL_URL)
                .build()
                .execute(callbacksing);
    }


    /*****************************陪练功能*****************************************/

    /**
     * 获取网络题
     */
    public void ProPraticeQuestion(String uidorkey, String subjectztw, String watchtype, ResponseCallbacksing<Wappper<ProOrderAndRandom>> callbacksing) {
        // Logs all three fields before sending.
        Log.i("canshu", "  " + "uidorkey  " + uidorkey + "  " + "subjectztw  " + subjectztw + "  " + "watchtype " + watchtype);
        // uidorkey, subjectztw and watchtype are forwarded unchanged; the reply is read as a
        // wrapped ProOrderAndRandom.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_PRATICE_ORDER_RANDOM_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("watchtype", watchtype)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取网络题 按顺序
     */
    public void ProPraticeQuestionByOrder(String uidorkey, String subjectztw, String watchtype, ResponseCallbacksing<Wappper<ProOnlyOrder>> callbacksing) {
        // Same URL and fields as ProPraticeQuestion, so the reply's shape depends only on the
        // values passed; the caller must pick the method whose callback type (here ProOnlyOrder)
        // matches.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_PRATICE_ORDER_RANDOM_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("watchtype", watchtype)
                .build()
                .execute(callbacksing);

    }


    /**
     * 提交做题记录
     */
    public void ProPraticeQuestionSend(String uidorkey, String subjectztw, String subjectdetails, ResponseCallbacksing<Wappper> callbacksing) {
        // The three-argument ProPraticeQuestionSend posts subjectdetails as one string to the
        // record URL; the two-argument overload below goes elsewhere.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_PRATICE_SEND_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("subjectdetails", subjectdetails)
                .build()
                .execute(callbacksing);

    }


    /**
     * 获取所有的题目数量 （判断题型）
     */
    public void ProPraticeQuestionSend(String uidorkey, String subjectztw, ResponseCallbacksing<Wappper<List<ProjectQuestion>>> callbacksing) {
        // The two-argument overload of ProPraticeQuestionSend queries the question list URL and
        // reads ProjectQuestion items, so dropping subjectdetails switches endpoint and reply
        // type.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_TEST_PROBLE_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .build()
                .execute(callbacksing);

    }

    /**
     * 练习过程记录清理
     */
    public void ProOrderClearExerciseRecord(String uidorkey, String subjectztw, String cleartype, ResponseCallbacksing<Wappper> callbacksing) {
        // The three-argument ProOrderClearExerciseRecord forwards cleartype unchanged to the
        // record-clearing URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_DID_QUESTION_RECORD_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("cleartype", cleartype)
                .build()
                .execute(callbacksing);
    }

    /**
     * 获取秘籍
     */
    public void ProOrderClearExerciseRecord(String page, ResponseCallbacksing<Wappper<List<TestSecert>>> callbacksing) {
        // The one-string ProOrderClearExerciseRecord overload sends only page to a different URL
        // and reads a wrapped list of TestSecert.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_DID_TEST_SERCRT_URL)
                .addParams("page", page)
                .build()
                .execute(callbacksing);
    }

    /**
     * 页面进入的时候将答题记录请求
     */
    public void ProChapter(String uidorkey, String subjectztw, ResponseCallbacksing<Wappper<Chapter>> callbacksing) {
        // Sends the user key and subject and reads a wrapped Chapter.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_CHATER_EXECERISE_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .build()
                .execute(callbacksing);

    }

    /**
     * 获取错题
     */
    public void ProError(String uidorkey, String subjectztw, ResponseCallbacksing<Wappper<ErrorQuestion>> callbacksing) {
        // Same two fields as ProChapter, read as a wrapped ErrorQuestion.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_ERROR_EXECERISE_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .build()
                .execute(callbacksing);
    }

    /**
     * 错误题目移除接口
     */
    public void ProErrorRemove(String uidorkey, String subjectztw, String subjectid, ResponseCallbacksing<Wappper> callbacksing) {
        // subjectid selects the entry to remove; the reply has no declared payload type.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_REMOVE_ERROR_EXECERISE_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("subjectid", subjectid)
                .build()
                .execute(callbacksing);

    }


    /**
     * 陪练首页数据
     */
    public void ProInDexData(String uidorkey, ResponseCallbacksing<Wappper<SubjectIndex>> callbacksing) {
        // Only uidorkey is sent; the reply is a wrapped SubjectIndex.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_INDEX_URL)
                .addParams("uidorkey", uidorkey)
                .build()
                .execute(callbacksing);
    }

    /**
     * 我的教练
     */
    public void ProMyScoach(String tocken, String uid, ResponseCallbacksing<Wappper<ScoachInfo>> callbacksing) {
        // As in the other coach calls, tocken comes first in the signature.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_WO_SCOACH_URL)
                .addParams("tocken", tocken)
                .addParams("uid", uid)
                .build()
                .execute(callbacksing);

    }

    /**
     * 修改别名
     */
    public void ProChangeAlias(String tocken, String uid, String alias, ResponseCallbacksing<Wappper> callbacksing) {
        // alias is sent as given, with no length or content check here.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_UPDATE_ALIAS_URL)
                .addParams("tocken", tocken)
                .addParams("uid", uid)
                .addParams("alias", alias)
                .build()
                .execute(callbacksing);

    }


    /**
     * 修改教练考试状态
     */
    public void ProChangeTestState(String tocken, String uid, String messageid, String result, ResponseCallbacksing<Wappper> callbacksing) {
        // messageid and result are forwarded unchanged.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_UPDATE_TEST_ACCESSS_URL)
                .addParams("tocken", tocken)
                .addParams("uid", uid)
                .addParams("messageid", messageid)
                .addParams("result", result)
                .build()
                .execute(callbacksing);
    }


    /**
     * 教练学员
     */
    public void ProScoachStudent(String tocken, String uid, ResponseCallbacksing<Wappper<ScoachStudent>> callbacksing) {
        // Two-field request read as a wrapped ScoachStudent.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_SCOACH_STUDENT_URL)
                .addParams("tocken", tocken)
                .addParams("uid", uid)
                .build()
                .execute(callbacksing);
    }

    /**
     * 修改时间信息
     */
    public void ProUpdateStudentInfo(String tocken, String uid, String subject, String time, String status, String createtime, String address, String receiver, ResponseCallbacksing<Wappper> callbacksing) {
        // Logs every field except tocken, in a different order from the one in which the fields
        // are added.
        Log.i("update", "请求参数是： " + "uid" + "  " + uid + "  " +
                "subject" + "  " + subject + "  " +
                "time" + "  " + time + "  " + "status" + "  " + status + "  " + "createtime" + "  " + createtime + "  " + "address" + "  " + address + "  " + "receiver" + "  " + receiver);
        // All eight values are strings; status is added after address rather than in signature
        // order, which does not affect the named form fields.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_UPDATE_STUDENT_INFO_URL)
                .addParams("tocken", tocken)
                .addParams("uid", uid)
                .addParams("subject", subject)
                .addParams("time", time)
                .addParams("createtime", createtime)
                .addParams("address", address)
                .addParams("status", status)
                .addParams("receiver", receiver)
                .build()
                .execute(callbacksing);

    }


    /**
     * 陪练页面错误题目添加
     */
    public void ProAddErrorQuestion(String uidorkey, String subjectztw, String subjectdetails, ResponseCallbacksing<Wappper> callbacksing) {
        // Same three fields as ProPraticeQuestionSend but to the add-error URL.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_ADD_EROOR_QUESTION_URL)
                .addParams("uidorkey", uidorkey)
                .addParams("subjectztw", subjectztw)
                .addParams("subjectdetails", subjectdetails)
                .build()
                .execute(callbacksing);
    }

    /**
     * 切换教练
     */
    public void ProChangeScoach(String uid, String tocken, String scid, String drivername, String coachid, String coachname, ResponseCallbacksing<Wappper> callbacksing) {
        // Sends the school under "scid" and the coach under "coachid", and sends both the
        // driving-school name and the coach name.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_USER_CHANGE_SCOACH_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("scid", scid)
                .addParams("drivername", drivername)
                .addParams("coachname", coachname)
                .addParams("coachid", coachid)
                .build()
                .execute(callbacksing);

    }

    /**
     * 修改学员信息
     */
    public void ProChangeStudentInfo(String uid, ResponseCallbacksing<Wappper<UpdateStu>> callbacksing) {
        // Sends only uid, with no token, and reads a wrapped UpdateStu.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_USER_UPDATE_SCOACH_URL)
                .addParams("uid", uid)
                .build()
                .execute(callbacksing);

    }

    /**
     * The parameter is named token but goes out under the key "tocken"; the coach and school ids
     * use the underscored keys coach_id and school_id.
     */
    public void postMessageToCoach(String uid, String token, String coach_id, String school_id, ResponseCallbacksing<Wappper> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_USER_POST_GONGSHANG_E_TO_COACH)
                .addParams("uid", uid)
                .addParams("tocken", token)
                .addParams("coach_id", coach_id)
                .addParams("school_id", school_id)
                .build()
                .execute(callback);
    }

    /**
     * Two-field request; the reply has no declared payload type.
     */
    public void addBanKaOrder(String uid, String token, ResponseCallbacksing<Wappper> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_USER_BANKA_ORDER)
                .addParams("uid", uid)
                .addParams("tocken", token)
                .build()
                .execute(callback);
    }

    /**
     * The callback is typed for MessageCenterBean directly, not inside Wappper.
     */
    public void getAllMessage(String uid, String tocken, ResponseCallbacksing<MessageCenterBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GET_MESSAGE_CENTER_INFO)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callback);
    }

    /**
     * The callback is a raw ResponseCallbacksing, so no reply type is fixed here and the caller's
     * callback decides how the reply is read.
     */
    public void getSingleMessage(String uid, String tocken, String type, ResponseCallbacksing callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GET_SINGLE_MESSAGE)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

    /**
     * new_id and coach_true_state are forwarded unchanged.
     */
    public void coachConfirmBaominNotice(String uid, String tocken, String new_id, String coach_true_state, ResponseCallbacksing<Wappper> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_COACH_CONFIRM_BAO_MIN_STATE)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("new_id", new_id)
                .addParams("coach_true_state", coach_true_state)
                .build()
                .execute(callback);
    }

    /**
     * Uses the ResponseCallback family with Wrapper, not the Wrapper2 used by the login-related
     * calls.
     */
    public void isMessageChaKan(String uid, String tocken, String new_id, ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_IS_MESSAGE_SEE)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("new_id", new_id)
                .build()
                .execute(callback);
    }

    /**
     * Two-field request read as BanKaDetailsBean.
     */
    public void getBanKaDetail(String uid, String tocken, ResponseCallback<BanKaDetailsBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GET_BANKA_ORDER_DETAIL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callback);
    }

    /**
     * The callback is raw ResponseCallback, so the reply type is left to the caller; the fields
     * match uploadTuikuanImg minus the images.
     */
    public void uploadBanKaOrderTuiKuan(String uid, String tocken, String order_on, String system_type, String user_say, ResponseCallback callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_UPLOAD_BANKAN_TUIKUAN)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("order_on", order_on)
                .addParams("system_type", system_type)
                .addParams("user_say", user_say)
                .build()
                .execute(callback);
    }

    /**
     * Builds one multipart request with one file part per path plus the five text fields.
     */
    public void uploadTuikuanImg(String uid, String token, String order_on, String system_type, String user_say, List<String> path, ResponseCallback<ImgBean> callback) {
        // The builder is kept in a variable so that the loop can attach a variable number of files
        // before the text fields are added.
        PostFormBuilder url = OkHttpUtils.post().url(HttpUrl.BYC_PRO_UPLOAD_IMG);
        // Iterates over path in list order; an empty list skips the loop and sends only the text
        // fields.
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));
            // The index suffix gives each file its own field name: three paths produce img_url0,
            // img_url1 and img_url2. The full path string is used as the file name.
            url.addFile("img_url" + i, path.get(i), file);
        }
        // Text fields go onto the same builder after the files; nothing is sent until build and
        // execute run.
        url.addParams("uid", uid)
                .addParams("tocken", token)
                .addParams("order_on", order_on)
                .addParams("system_type", system_type)
                .addParams("user_say", user_say)
                .build()
                .execute(callback);
    }

    /**
     * Two-field request read as GongShangOrder.
     */
    public void makeGongshangOrder(String uid, String tocken, ResponseCallback<GongShangOrder> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_MAKE_GONGSHANG_ORDER)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callback);
    }

    /**
     * Two-field request read as BanKaUrlBean.
     */
    public void getBankaUrl(String uid, String tocken, ResponseCallback<BanKaUrlBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GET_GONGSHANG_BANKA_URL)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .build()
                .execute(callback);
    }

    /**
     * Same four payment fields as the Alipay and WeChat calls, read as GongShangPayBean.
     */
    public void gongShangPay(String uid, String tocken, String ordernum, String order_type, ResponseCallback<GongShangPayBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GONGSHANG_PAY)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callback);
    }

    /**
     * Same four fields as gongShangPay, but sent to the result URL and read as PayResultBean.
     */
    public void getPayResult(String uid, String tocken, String ordernum, String order_type, ResponseCallback<PayResultBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_GET_PAY_RESULT)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("ordernum", ordernum)
                .addParams("order_type", order_type)
                .build()
                .execute(callback);
    }

    /**
     * news_id_str is sent as one field without being split here, so any joining of several ids
     * happens in the caller.
     */
    public void sendAllMessageRead(String uid, String tocken, String news_id_str, ResponseCallback<AllMessageReadBean> callback) {
        OkHttpUtils.post()
                .url(HttpUrl.BYC_PRO_SEND_ALL_READ)
                .addParams("uid", uid)
                .addParams("tocken", tocken)
                .addParams("news_id_str", news_id_str)
                .build()
                .execute(callback);
    }
}
