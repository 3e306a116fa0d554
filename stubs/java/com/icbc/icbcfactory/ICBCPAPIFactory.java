// Stand-in for the ICBC e-pay SDK's API factory.
package com.icbc.icbcfactory;

import android.app.Activity;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {
    private ICBCAPI api;

    public ICBCAPI createICBCAPI(Activity activity) {
        api = new ICBCAPI();
        return api;
    }

    public void releaseICBCAPI(Activity activity) {
        api = null;
    }
}
