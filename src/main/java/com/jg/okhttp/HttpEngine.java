/*
 * Gathers the app's HTTP calls to the driving-school backend into one lazily created singleton.
 * Nearly every method builds a POST with OkHttpUtils, adds its arguments as named form fields, and
 * passes the caller's ResponseCallback to execute, so results arrive later through that callback
 * and no method returns data. Endpoints come either from literal URLs or from constants in Http
 * and HttpUrl. The two HttpStringCallBack methods differ: they supply their own StringCallback and
 * only log what comes back. The class holds no per-request state, so calls can be made in any
 * order.
 */
package com.jg.okhttp;

import android.util.Log;

import com.jg.bean.AlipayInforBean;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.CarBannerBean;
import com.jg.bean.CarBrandListBean;
import com.jg.bean.CarInfoBean;
import com.jg.bean.CenterBean;
import com.jg.bean.CoursePackageListBean;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.EnteredBean;
import com.jg.bean.GetSigBen;
import com.jg.bean.JifenData;
import com.jg.bean.LoginBean;
import com.jg.bean.OrderNumberBean;
import com.jg.bean.ParticipantsManagementGetInforBean;
import com.jg.bean.PrivilegeBean;
import com.jg.bean.QuanyiBean;
import com.jg.bean.RedRubBean;
import com.jg.bean.RegisterBean;
import com.jg.bean.SchoolListBean;
import com.jg.bean.SignUpBean;
import com.jg.bean.TheAntsSpendBaiPayBean;
import com.jg.bean.TrainerListBean;
import com.jg.bean.Wrapper;
import com.jg.bean.ZeroPayBean;
import com.jg.bean.checkCodeBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.Http;
import com.jg.utils.HttpUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HttpEngine {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object; without it another thread could see a non-null reference before the constructor
     * finished.
     */
    public static volatile HttpEngine instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private HttpEngine() {

    }

    //单例模式
    public static HttpEngine getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating their own
        // instance.
        if (instance == null) {
            synchronized (HttpEngine.class) {
                if (instance == null) {
                    instance = new HttpEngine();
                }
            }
        }
        return instance;
    }

    /**
     * The mobile argument is sent under the form field "phone"; the caller's callback gets the
     * server reply typed as Wrapper<LoginBean>.
     */
    public void login(String mobile, String password,
                      ResponseCallback<Wrapper<LoginBean>> callback) {
        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/login")
                .addParams("phone", mobile)
                .addParams("password", password)
                .build()
                .execute(callback);
    }

    /**
     * psw goes out as "password" and mcode as "invitecode"; the other arguments keep their own
     * names as field names.
     */
    public void register(String checkRandom, String phoneCode, String phone, String psw, String mcode,
                         ResponseCallback<Wrapper<RegisterBean>> callback) {
        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/register")
                .addParams("checkRandom", checkRandom)
                .addParams("phoneCode", phoneCode)
                .addParams("phone", phone)
                .addParams("password", psw)
                .addParams("invitecode", mcode)
                .build()
                .execute(callback);
    }

    /**
     * Unlike modefiyPwd this sends no token, so it needs only phoneCode and checkRandom alongside
     * the phone and new password.
     */
    public void forgetPwd(String checkRandom, String phoneCode, String phone, String newpassword,
                          ResponseCallback<Wrapper> callback) {

        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/forgetpassword")
                .addParams("checkRandom", checkRandom)
                .addParams("phoneCode", phoneCode)
                .addParams("phone", phone)
                .addParams("newpassword", newpassword)
                .build()
                .execute(callback);
    }

    /**
     * "password" carries the current password and "newpassword" the replacement; the user id is
     * sent as "userId" with a capital I, unlike feedback or updateInfo which use "userid".
     */
    public void modefiyPwd(String tokenId, String userid, String currentPwd, String newpassword,
                           ResponseCallback<Wrapper> callback) {

        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/modifypassword")
                .addParams("tokenId", tokenId)
                .addParams("userId", userid)
                .addParams("password", currentPwd)
                .addParams("newpassword", newpassword)
                .build()
                .execute(callback);

    }

    /**
     * The single argument is sent as the "type" field to the config endpoint, and the reply is
     * expected as a list wrapper.
     */
    public void about(String about, ResponseCallback<ArrayWrapper<QuanyiBean>> callback) {

        OkHttpUtils.post().url("http://api.example/jiaxiao/api/user/config")
                .addParams("type", about)
                .build()
                .execute(callback);

    }

    /**
     * Form field names such as applyPersion are sent exactly as written here; changing their
     * spelling changes the request the server receives.
     */
    public void baoxiaoCommit(String orderNo, String applyPersion, String applyAmount, String carModel, String carNumber,
                              String tokenId,
                              ResponseCallback<Wrapper> callback) {

        OkHttpUtils.post().url("http://api.example/jiaxiao/api/user/wipe")
                .addParams("orderNo", orderNo)
                .addParams("applyPersion", applyPersion)
                .addParams("applyAmount", applyAmount)
                .addParams("carModel", carModel)
                .addParams("carNumber", carNumber)
                .addParams("tokenId", tokenId)
                .build().execute(callback);


    }

    /**
     * Only the phone number is posted; the endpoint comes from Http.CHECKPHONE_URL.
     */
    public void checkPhone(String mobile, ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url(Http.CHECKPHONE_URL)
                .addParams("phone", mobile)
                .build()
                .execute(callback);

    }

    /**
     * The contact argument is sent as "content" and tenantId as "tokenId", so the parameter names
     * do not match the fields.
     */
    public void feedback(String userid, String contact, String tenantId,
                         ResponseCallback<Wrapper> callback) {

        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/feback")
                .addParams("userid", userid)
                .addParams("content", contact)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);
    }

    /**
     * No token is sent here, unlike most user calls; name_real maps to "realname", buy_car_number
     * to "buyCarNumber" and coach_name to "coachName", while id_card keeps its name.
     */
    public void updateInfo(String userid, String phone, String name_real,
                           String id_card, String city, String coach_name, String buy_car_number,
                           ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/updateinfo")
                .addParams("userid", userid)
                .addParams("phone", phone)
                .addParams("realname", name_real)
                .addParams("buyCarNumber", buy_car_number)
                .addParams("id_card", id_card)
                .addParams("city", city)
                .addParams("coachName", coach_name)
                .build()
                .execute(callback);
    }

    /**
     * offset and rows are paging values passed through as strings without checks; the reply is
     * typed as Wrapper<JifenData>.
     */
    public void integrald(String userid, String offset, String rows, String tokenId,
                          ResponseCallback<Wrapper<JifenData>> callback) {
        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/integraldetaillist")
                .addParams("userid", userid)
                .addParams("offset", offset)
                .addParams("rows", rows)
                .addParams("tokenId", tokenId)
                .build()
                .execute(callback);
    }

    /**
     * tenantId is sent under "tokenId", as in feedback and withdraw.
     */
    public void center(String userid, String tenantId, ResponseCallback<Wrapper<CenterBean>> callback) {
        OkHttpUtils.post()
                .url(Http.CENTER_URL)
                .addParams("userid", userid)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);
    }

    /**
     * balance goes out as "amount" and account as "withdrawAcount", spelled as written here.
     */
    public void withdraw(String userid, String balance, String account, String tenantId,
                         ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url("http://api.example/jiaxiao/api/user/withdraw")
                .addParams("userId", userid)
                .addParams("amount", balance)
                .addParams("withdrawAcount", account)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);

    }

    /**
     * Takes the same arguments and reply type as BaoXiao below; the two differ only in the
     * endpoint they post to.
     */
    public void signUp(String userid, String tenantId, ResponseCallback<ArrayWrapper<EnteredBean>> callback) {
        OkHttpUtils.post().url("http://api.example/jiaxiao/api/user/mysingup")
                .addParams("userid", userid)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);
    }

    public void BaoXiao(String userid, String tenantId, ResponseCallback<ArrayWrapper<EnteredBean>> callback) {
        OkHttpUtils.post()
                .url(Http.BAO_XIAO)
                .addParams("userid", userid)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);
    }


    /**
     * Posts to Http.INTGRAL_DETAIL_LIST_URL with the user id and a type, and sends no token.
     */
    public void getBigAmtDetail(String userId, String type, ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url(Http.INTGRAL_DETAIL_LIST_URL)
                .addParams("userid", userId)
                .addParams("type", type)
                .build().execute(callback);
    }

    //验证码

    public void checkCode(String checkRandom, String phone, String type, String validCode,
                          ResponseCallback<Wrapper<checkCodeBean>> callback) {

        // Sends the code typed by the user as "validCode" together with checkRandom, phone and
        // type; the reply is typed as Wrapper<checkCodeBean>.
        OkHttpUtils.post().url(Http.CHECKCODE_URL)
                .addParams("checkRandom", checkRandom)
                .addParams("phone", phone)
                .addParams("type", type)
                .addParams("validCode", validCode)
                .build().execute(callback);


    }

    public void CheckCodebyc(String mobile) {
    }

    /**
     * phone goes out as "mobile", scid as "cId" and detail as "content"; the two score values are
     * passed as strings untouched.
     */
    public void score(String userid, String phone, String realname,
                      String scid, String detail, String serviceScore, String levelScore,
                      String tenantId, ResponseCallback<Wrapper> callback) {
        OkHttpUtils.post()
                .url(Http.SCORE_URL)
                .addParams("userId", userid)
                .addParams("mobile", phone)
                .addParams("realname", realname)
                .addParams("cId", scid)
                .addParams("content", detail)
                .addParams("serviceScore", serviceScore)
                .addParams("levelScore", levelScore)
                .addParams("tokenId", tenantId)
                .build()
                .execute(callback);

    }


    /**
     * 轮播图
     *
     * @param type
     * @param callback
     */
    public void getBannerList(String type, ResponseCallback<ArrayWrapper<CarBannerBean>> callback) {
        OkHttpUtils.post().url("http://api.example/jiaxiao/api/banner/getBannerList")
                .addParams("type", type)
                .build().execute(callback);
    }

    /**
     * 品牌车型
     *
     * @param callback
     */
    public void getBrandList(ResponseCallback<ArrayWrapper<CarBrandListBean>> callback) {
        // The only request here with no form fields at all; the brand list comes back as an
        // ArrayWrapper.
        OkHttpUtils.post().url(Http.BRAND_LIST_URL)
                .build().execute(callback);
    }

    /**
     * 品牌对应的车型
     *
     * @param id
     * @param callback
     */
    public void getCarListByBrandId(String id, ResponseCallback<Wrapper<CarBrandListBean>> callback) {
        // Shares the "id" field with getCarInfo, but posts to a different endpoint and expects a
        // different bean.
        OkHttpUtils.post().url(Http.CAR_LIST_URL)
                .addParams("id", id)
                .build().execute(callback);
    }

    /**
     * 车详情
     *
     * @param id
     * @param callback
     */
    public void getCarInfo(String id, ResponseCallback<Wrapper<CarInfoBean>> callback) {
        OkHttpUtils.post().url(Http.CAR_INFO_URL)
                .addParams("id", id)
                .build().execute(callback);
    }

    /**
     * 驾校列表
     */
    public void getDiveringSchoolList(String searchContent, String city, String pageNo, String pageSize,
                                      ResponseCallback<Wrapper<SchoolListBean>> callback) {
        // Search text, city and paging values are all forwarded as strings exactly as given.
        OkHttpUtils.post().url(Http.DRIVERING_SCHOOL_LIST_URL)
                .addParams("searchContent", searchContent)
                .addParams("city", city)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .build().execute(callback);
    }

    public void getDiveringSchoolDetail(String id, ResponseCallback<Wrapper<DriveingSchoolBean>> callback) {
        OkHttpUtils.post().url(Http.DRIVERING_SCHOOL_DETAIL_URL)
                .addParams("id", id).build().execute(callback);

    }

    public void getCoachList(String id,
                             ResponseCallback<ArrayWrapper<TrainerListBean>> callback) {
        // The school id is sent as "sid" here, whereas the course-package calls send it as "scid".
        OkHttpUtils.post().url(Http.COACH_LIST)
                .addParams("sid", id)
                .build().execute(callback);
    }

    /**
     * 获取驾校课程包信息
     *
     * @param id
     * @param callback
     */
    public void getCoursePackage(String id, ResponseCallback<ArrayWrapper<CoursePackageListBean>> callback) {
        OkHttpUtils.post().url(Http.GET_COURSE_PACKAGE_LIST_URL)
                .addParams("scid", id)
                .build().execute(callback);
    }

    /**
     * Sends the same request as getCoursePackage; the only difference is the callback, which is
     * typed String instead of a list of CoursePackageListBean.
     */
    public void getCoursePackages(String id, ResponseCallback<String> callback) {
        OkHttpUtils.post().url(Http.GET_COURSE_PACKAGE_LIST_URL)
                .addParams("scid", id).build().execute(callback);
    }

    /**
     * 报名
     *
     * @param userid
     * @param callback
     */
    public void ToSignUp(String userid, String scId, String coachId, String realname,
                         String coachName, String phone, String referee, String scName,
                         String signupAmount, String token, String img_url,
                         ResponseCallback<GetSigBen> callback) {
        // token goes out as "tokenId" and img_url as "id_photo_url"; the rest use their own
        // parameter names. The reply is GetSigBen, not wrapped.
        OkHttpUtils.post().url(Http.TO_SIGN_UP_URL)
                .addParams("userid", userid)
                .addParams("scId", scId)
                .addParams("coachId", coachId)
                .addParams("realname", realname)
                .addParams("coachName", coachName)
                .addParams("phone", phone)
                .addParams("referee", referee)
                .addParams("scName", scName)
                .addParams("signupAmount", signupAmount)
                .addParams("tokenId", token)
                .addParams("id_photo_url", img_url)
                .build().execute(callback);
    }

    /**
     * 获取订单号
     */
    public void getTnNumber(String userId, String tokenId, String realName, String phoneNum, String referee, String singUP_Amount, String numOne,
                            ResponseCallback<RedRubBean> callBack) {
        // singUP_Amount is sent as "signupAmount" and numOne under the field name "1"; the reply
        // comes back as RedRubBean.
        OkHttpUtils.post().url(Http.CREATE_ORDER_URL)
                .addParams("userid", userId)
                .addParams("tokenId", tokenId)
                .addParams("realname", realName)
                .addParams("phone", phoneNum)
                .addParams("referee", referee)
                .addParams("signupAmount", singUP_Amount)
                .addParams("1", numOne)
                .build()
                .execute(callBack);
    }

    /**
     * 微信支付
     *
     * @param orderNumber 订单号
     * @param tokenId
     * @param callback
     */
    public void ToWxPay(String orderNumber, String tokenId, ResponseCallback<Wrapper<OrderNumberBean>> callback) {
        // The order number is sent as "ordernumber", while the Alipay and Huabei calls below use
        // "order_no".
        OkHttpUtils.post().url(Http.WX_PAY)
                .addParams("ordernumber", orderNumber)
                .addParams("tokenId", tokenId)
                .build().execute(callback);
    }

    /**
     * 获取订单号
     */
    public void getDingDanHao(String userId, String tokenId, ResponseCallback<ArrayWrapper<SignUpBean>> callBack) {
        // Starting here the calls use "user_id" with an underscore rather than "userid".
        OkHttpUtils.post().url(Http.DING_DAN)
                .addParams("user_id", userId)
                .addParams("tokenId", tokenId)
                .build().execute(callBack);
    }

    /**
     * 参保单位
     */
    public void getCoathID(String tokenId, String phone, String realname,
                           String name, String userId, ResponseCallback<Wrapper> callback) {
        // Posts to the same Http.DRIVING_EBO endpoint as getApproveInfor, but adds mobile,
        // user_name and sc_name and takes an untyped Wrapper reply.
        OkHttpUtils.post().url(Http.DRIVING_EBO)
                .addParams("tokenId", tokenId)
                .addParams("mobile", phone)
                .addParams("user_name", realname)
                .addParams("sc_name", name)
                .addParams("user_id", userId)
                .build().execute(callback);
    }

    /**
     * 审核信息
     */
    public void getApproveInfor(String tokenId, String userId, ResponseCallback<Wrapper<ParticipantsManagementGetInforBean>> callback) {
        // Uses DRIVING_EBO with only the token and user id, and expects a
        // ParticipantsManagementGetInforBean inside the wrapper.
        OkHttpUtils.post().url(Http.DRIVING_EBO)
                .addParams("tokenId", tokenId)
                .addParams("user_id", userId)
                .build().execute(callback);
    }

    /**
     * 学员特权
     */

    public void getPrivilege(String tokenId, String userId, ResponseCallback<Wrapper> callback) {
        // Sends the same two fields as getTwoPice but to Http.STUDENTPRIVILEGE, with an untyped
        // Wrapper reply.
        OkHttpUtils.post().url(Http.STUDENTPRIVILEGE)
                .addParams("tokenId", tokenId)
                .addParams("user_id", userId)
                .build().execute(callback);


    }

    /**
     * 支付金额表（多期付）
     *
     * @param tokenId
     * @param userId
     * @param callback
     */
    public void getTwoPice(String tokenId, String userId, ResponseCallback<PrivilegeBean> callback) {
        // Unlike getPrivilege, the callback here receives PrivilegeBean directly, not inside a
        // Wrapper.
        OkHttpUtils.post().url(Http.PAYTWOPICE)
                .addParams("tokenId", tokenId)
                .addParams("user_id", userId)
                .build().execute(callback);
    }

    /**
     * 支付宝支付信息
     *
     * @param order_no
     * @param tokenId
     * @param callback
     */
    public void getAlipayInfor(String order_no, String tokenId, ResponseCallback<AlipayInforBean> callback) {
        // getZeroPay below sends the same two fields; the two differ only in endpoint and reply
        // bean.
        OkHttpUtils.post().url(Http.ALIPAYDATA)
                .addParams("tokenId", tokenId)
                .addParams("order_no", order_no)
                .build().execute(callback);
    }

    /**
     * 免息信息
     *
     * @param oeder_no
     * @param TokenId
     * @param callback
     */
    public void getZeroPay(String oeder_no, String TokenId, ResponseCallback<ZeroPayBean> callback) {
        OkHttpUtils.post().url(Http.PAYTUITIONPRICE)
                .addParams("tokenId", TokenId)
                .addParams("order_no", oeder_no)
                .build().execute(callback);
    }

    /**
     * 蚂蚁花呗分期免息支付相关
     *
     * @param orderNo
     * @param tokenId
     * @param feq_num
     * @param callback
     */
    public void getTheAntsSpendPay(String orderNo, String tokenId, String feq_num, ResponseCallback<TheAntsSpendBaiPayBean> callback) {
        // feq_num is sent as "hb_fq_num" alongside the order number and token.
        OkHttpUtils.post().url(Http.PAYSTAGINGINFO)
                .addParams("tokenId", tokenId)
                .addParams("order_no", orderNo)
                .addParams("hb_fq_num", feq_num)
                .build().execute(callback);
    }

    public void HttpStringCallBack(String phone, String pass) {
        // Posts to HttpUrl.BYC_LOGIN_URL instead of an Http constant. The inline StringCallback
        // only logs under the tag "result", so callers get nothing back.
        OkHttpUtils.post()
                .url(HttpUrl.BYC_LOGIN_URL)
                .addParams("mobile", phone)
                .addParams("password", pass)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage() may be null; string concatenation then logs the text "null"
                        // instead of throwing.
                        Log.i("result", "获取到的网络数据错误：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("result", "获取到的网络请求数据是：" + response);
                    }
                });
    }

    public void HttpStringCallBack1() {
        // Hits the same brand-list endpoint as getBrandList but only logs the text under
        // "result1", with no parsing and no caller callback.
        OkHttpUtils.post().url(Http.BRAND_LIST_URL)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("result1", "获取到的网络数据错误：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("result1", "获取到的网络请求数据是：" + response);
            }
        });
    }

}
