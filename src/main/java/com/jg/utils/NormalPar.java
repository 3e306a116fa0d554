/*
 * Shared integer codes for requests, results and network errors, plus a few mutable settings, all
 * held as static fields with no behaviour.
 */
package com.jg.utils;

public class NormalPar {

	/**
	 * The final codes are compile-time constants, so callers compile the value in, and changing
	 * one here means rebuilding those callers.
	 */
	public static final int TRADE_DETAIL_REFRESH_FRAGMENTS = 0x0;

	public static final int TRADE_DETAIL_REQUEST_MARKETINFO = 0x1;
	public static final int TRADE_DETAIL_REQUEST_ONE_COIN_INFO = 0x2;
	public static final int REGISTE_REGISTE_NOTIFY_OK = 0x3;
	public static final int REGISTE_REGISTE_NOTIFY_ERROR = 0x4;
	public static final int REGISTE_REGISTE_NOTIFY_TIMEOUT = 0x5;

	public static final int TRADE_DETAIL_REQUEST_USER_WALLET = 0x5;
	public static final int TRADE_DETAIL_REQUEST_UNDEAL = 0x6;
	public static final int TRADE_DETAIL_ENTRUEST_BUY = 0x7;
	public static final int TRADE_DETAIL_ENTRUEST_SALE = 0x8;
	public static final int TRADE_DETAIL_CANCEL_ENTRUST = 0x9;

	/**
	 * Values continue in hex: 0x0A is 10, and the last request code, 0x2B, is 43.
	 */
	public static final int HOME_NEWS_REQUEST = 0x0A;
	public static final int HOME_NEWS_DETAIL_REQUEST = 0x0B;
	public static final int HOME_TRADE_FRAGMENT_REQUEST = 0x0C;

	public static final int FORGET_THE_PWD_REQUEST_VCODE = 0x0D;
	public static final int MODIFY_LOGON_PWD_REQUEST = 0x0E;
	public static final int MODIFY_TRADE_PWD_REQUEST = 0x0F;
	public static final int USER_CENTER_WALLET_REQUEST = 0x10;
	public static final int SETTING_TRADE_PWD_REQUEST = 0x11;
	public static final int SETTING_TRADE_PWD_REQUEST_SET = 0x12;
	public static final int PROPERTY_REQUEST = 0x13;
	public static final int FEEDBACK_REQUEST_ALL = 0x14;
	public static final int FEEDBACK_REQUEST_SENT = 0x15;
	public static final int NEWS_LIKE_REQUEST = 0x16;
	public static final int REAL_VERIFY_REQUEST = 0x17;
	public static final int CHECK_VERSION_REQUEST = 0x18;
	public static final int MODIFY_NICKNAME_REQUEST = 0x19;
	public static final int IS_NEED_TRADE_PWD_REQUEST = 0x1A;

	/**
	 * The five network error codes occupy the contiguous range 0x1B to 0x1F (27 to 31).
	 */
	public static final int NETWORK_ERROR_TIMEOUTERROR = 0x1B;
	public static final int NETWORK_ERROR_NETWORKERROR = 0x1C;
	public static final int NETWORK_ERROR_AUTHFAILUREERROR = 0x1D;
	public static final int NETWORK_ERROR_SERVERERROR = 0x1E;
	public static final int NETWORK_ERROR_OTHERERROR = 0x1F;
	
	public static final int WAITTING_DISAPPEAR = 0x20;
	
	public static final int REGISTE_GET_V_CODE = 0x21;

	public static final int RQUEST_V_CODE = 0x22;
	
	public static final int LICAI_KIND_REQUEST = 0x23;
	
	public static final int LICAI_BUY_REQUEST = 0x24;
	
	public static final int LICAI_RECORDS_REQUEST = 0x25;
	
	public static final int FORGET_THE_PWD_VERIFY_ACCOUNT = 0x26;
	
	public static final int FORGET_THE_PWD_COMMIT = 0x27;

	//竞猜网络request请求
	public static final int VTRCOIN_TX_REQUEST = 0x28;
	public static final int VTRCOIN_TX_KINDS = 0x29;
	public static final int VTRCOIN_TX_RECORDS_REQUEST = 0x2A;
	public static final int VTRCOIN_TX_TYPES_REQUEST = 0x2B;
	
	//*************************************常用常量
	/**离开安卓程序的判断时长*/
	public static int M_PASSTIME = 15;
	/**
	 * Unlike the codes above, these fields are not final. Any code may change them at runtime, and
	 * every reader shares the new value.
	 */
	public static int M_UPDATETIME = 5;
	public static int M_RECREATE = 0;
	/**当前本地程序是否虚拟*/
	public static int M_LOCAL_LAN = -1;
	//*************************************
}
