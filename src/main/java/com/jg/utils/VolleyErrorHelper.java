/*
 * Sends the handler an empty Message whose what code stands for the class of a Volley failure. It
 * also sets a 30-second, no-retry policy on JSON and image requests.
 */
package com.jg.utils;

import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 
 * 该类描述的是：Volley错误信息
 */
public class VolleyErrorHelper {
    
    /**
     * Checks run in order and the first matching subclass wins; an error of none of these types
     * gets 31. Only what is set, so the receiver learns the kind of error but none of its details.
     */
    public static void doError(Handler errorHandler, VolleyError error) {
        if (error instanceof TimeoutError) {
            Message msg = errorHandler.obtainMessage();
            msg.what = 27;
            errorHandler.sendMessage(msg);
        } else if (error instanceof NetworkError) {
            Message msg = errorHandler.obtainMessage();
            msg.what = 28;
            errorHandler.sendMessage(msg);
        } else if (error instanceof ServerError) {
            Message msg = errorHandler.obtainMessage();
            msg.what = 30;
            errorHandler.sendMessage(msg);
        } else if (error instanceof AuthFailureError) {
            Message msg = errorHandler.obtainMessage();
            msg.what = 29;
            errorHandler.sendMessage(msg);
        } else {
            Message msg = errorHandler.obtainMessage();
            msg.what = 31;
            errorHandler.sendMessage(msg);
        }
    }
    
    /**
     * 30秒超时，不重试
     */
    public static void setVolleyRetry( JsonObjectRequest jsonObjectRequest){
        // 30000 ms timeout, 0 retries and a backoff multiplier of 0, so a request gets a single
        // attempt and its timeout is never lengthened.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
    }
    
    public static void setVolleyRetry( ImageRequest imageRequest){
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
    }
    
}
