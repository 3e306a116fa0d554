/*
 * Static helpers that report request results. Failures show a short toast and log the detail;
 * successes are only logged. Both log under the tag base.
 */
package com.jg.utils;

import android.app.ProgressDialog;
import android.util.Log;

import com.jg.utils.toast.ToolToast;

/**
 * 报错信息提示类
 */
public class Notice {

	private ProgressDialog progressDialog;

	/**
	 * 网络访问出错的提示信息
	 */
	public static void InetErrorNotice(String error) {
		// The toast text is fixed, so the error that is passed in reaches only the log.
		ToolToast.showShort("网络错误");
		Log.i("base", "错误信息是" + error);
	}

	/**
	 * 获取数据成功的提示信息
	 */
	public static void InetSuccedNotice(String succed) {
		Log.i("base", "获取数据成功" + succed);
	}

	/**
	 * 获取数据成功的提示信息
	 */
	public static void ShowProgressDialog(String succed) {
		Log.i("base", "获取数据成功" + succed);
	}
}
