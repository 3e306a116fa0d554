package com.android.volley.toolbox;

import android.os.Build;

import java.util.UUID;

/**
 * A device id made from the build's hardware and product names, the same on every run of one device.
 */
public class AndroidOnyId {

	public static String getUniquePsuedoID() {
		String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL
				+ Build.PRODUCT;
		return UUID.nameUUIDFromBytes(device.getBytes()).toString();
	}
}
