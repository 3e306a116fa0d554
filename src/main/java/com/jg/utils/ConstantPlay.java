/*
 * Wraps SPUtils reads and writes of the user's stored profile, session and alias entries as static
 * getters and setters, most using the application context from App.gainContext and a few taking a
 * Context argument. Every getter passes "" as the default and calls toString on the result. div
 * performs decimal division rounded to a fixed number of places, and SendDevoiceId registers the
 * device id with the server as an alias, recording success under the "alias" preference that
 * getAlias reads.
 */
package com.jg.utils;

import android.content.Context;
import android.util.Log;

import com.jg.App;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.push.ExampleUtil;

import java.math.BigDecimal;

import okhttp3.Call;

public class ConstantPlay {
    /**
     * Reads the same key as the no-argument getUserid below; this overload only lets the caller
     * supply the context.
     */
    public static String getUserid(Context context){
        return SPUtils.get(context, Constant.userid, "").toString();
    }
    public static String getToken(Context context){
        return SPUtils.get(context, Constant.tokenId, "").toString();
    }
    public static String getMobile(){
        return SPUtils.get(App.gainContext(), Constant.mobile, "").toString();
    }
    public static String getprivilege(Context context){
        return SPUtils.get(context, Constant.privilege, "").toString();
    }
    public static String getintegral(){
        return SPUtils.get(App.gainContext(), Constant.integral, "").toString();
    }
    public static String getbuycode(Context context){
        return SPUtils.get(context, Constant.buycode, "").toString();
    }
    public static String getidCard(){
        return SPUtils.get(App.gainContext(), Constant.idCard, "").toString();
    }
    public static String getqrcode(){
        return SPUtils.get(App.gainContext(), Constant.qrcode, "").toString();
    }
    public static String getInvite_code(){
        return SPUtils.get(App.gainContext(), Constant.Invite_code, "").toString();
    }
    /**
     * Uses the literal key "ordernum" rather than a Constant field, and reads the same entry as
     * getOrderNum.
     */
    public static String getordernum(Context context){
        return SPUtils.get(context, "ordernum", "").toString();
    }
    public static String getUserid(){
        return SPUtils.get(App.gainContext(), Constant.userid, "").toString();
    }
    public static String getToken(){
        return SPUtils.get(App.gainContext(), Constant.tokenId, "").toString();
    }
    public static String getRealName() {return SPUtils.get(App.gainContext(), Constant.realName, "").toString();}
    public static String getCoachName(){return SPUtils.get(App.gainContext(),Constant.CoachName,"").toString();}
    public static String getCity(){return SPUtils.get(App.gainContext(),Constant.city,"").toString();}
    public static String getStudyinteresturl() { return SPUtils.get(App.gainContext(), Constant.studyinteresturl, "").toString();}
    public static String getAboutusurl() { return SPUtils.get(App.gainContext(), Constant.aboutusurl, "").toString();}
    public static String getInterrulesurl() { return SPUtils.get(App.gainContext(), Constant.interrulesurl, "").toString();}
    public static String getPrivilege() { return SPUtils.get(App.gainContext(), Constant.privilege, "").toString();}
    public static String getDriverid() { return SPUtils.get(App.gainContext(), Constant.driverid, "").toString();}
    public static String getSchoolname() { return SPUtils.get(App.gainContext(), Constant.schoolname, "").toString();}
    public static String getOrderNum() { return SPUtils.get(App.gainContext(), "ordernum", "").toString();}
   /**
    * Reads the "auto" entry that saveAuto writes.
    */
   public static String isAutoOutError(){ return  SPUtils.get(App.gainContext(),"auto","").toString();}
    public static String getUser_type(){return SPUtils.get(App.gainContext(),"user_type","").toString();}
    public static String getAcid(){return SPUtils.get(App.gainContext(),"acid","").toString();}
    public static  void saveAuto(String auto){SPUtils.put(App.gainContext(),"auto",auto);}

    /**
     * getAlias and getIsFirsterror read the same "alias" entry, which saveFirstError and a
     * successful SendDevoiceId both overwrite.
     */
    public static String getAlias() { return SPUtils.get(App.gainContext(), "alias", "").toString();}
    public static  void  saveFirstError(String auto){SPUtils.put(App.gainContext(),"alias",auto);}
    public static String getIsFirsterror() { return SPUtils.get(App.gainContext(), "alias", "").toString();}


    /**
     * 详细设置了几位有效数字
     */
    public static double div(double v1,double v2,int scale){
        // Rejects a negative scale before any division is attempted.
        if(scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 instead of
        // the long binary expansion that new BigDecimal(0.1) would carry.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at scale places, e.g. div(2, 3, 2) gives 0.67 and div(10, 4, 0) gives 3
        // because 2.5 rounds up; a zero divisor makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void SendDevoiceId() {
        OKHttpService okHttpService = OKHttpService.getInstance();
        String dev = ExampleUtil.getDeviceId();
        // Sends the stored token and user id, each "" when absent, together with the device id;
        // the outcome arrives through the callback below.
        String useris = ConstantPlay.getToken();
        okHttpService.ProChangeAlias(useris, getUserid(), dev, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call request, Exception e, int tag) {
                // On failure only a notice is shown, so the "alias" entry keeps whatever it held
                // before.
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper response, int tag) {
                // The notice is shown for every response, including ones whose successful() check
                // fails.
                Notice.InetSuccedNotice(response.msg);
                Log.i("baseUrl","别名发送成功");
                if (response.successful()){
                    // Stores the literal "alias" so that getAlias returns a non-empty value once
                    // registration has succeeded.
                    SPUtils.put(App.gainContext(), "alias", "alias");
                    Log.i("baseUrl","别名保存成功");
                }
            }
        });
    }

}
