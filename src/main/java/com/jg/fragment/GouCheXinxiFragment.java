/*
 * Tab of DisCount offers. load passes the page and city to getBuyCarHeadDataBuy and sends the
 * parsed reply to loaded, or sends the error to failed. Each row shows the title, text_detail and
 * img pictures. A tap opens WebViewActivity with WEB_GOLD_CHE and the DisCount under
 * WEB_GOUCHE_BUN.
 */
package com.jg.fragment;

import com.jg.beam.DisCount;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;

import java.util.List;

import okhttp3.Call;

/**
 * 新车优惠 tab: paged new-car offers of the current city; tapping one opens its page.
 */
public class GouCheXinxiFragment extends GouCheListFragment<DisCount> {

    @Override
    protected void load(String page, String city) {
        // The type argument, Wappper of a DisCount list, decides what the reply is parsed into, so
        // it must match this tab's item type.
        okHttpService.getBuyCarHeadDataBuy(page, city, new ResponseCallbacksing<Wappper<List<DisCount>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                failed(e);
            }

            @Override
            public void onResponse(Wappper<List<DisCount>> listWappper, int i) {
                loaded(listWappper);
            }
        });
    }

    @Override
    protected String title(DisCount item) {
        return item.getTitle();
    }

    @Override
    protected String detail(DisCount item) {
        return item.getText_detail();
    }

    @Override
    protected List<String> images(DisCount item) {
        return item.getImg();
    }

    @Override
    protected String webType() {
        return Constant.WEB_GOLD_CHE;
    }

    @Override
    protected String webKey() {
        return Constant.WEB_GOUCHE_BUN;
    }
}
