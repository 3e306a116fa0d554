/*
 * Tab of CarHead items. load passes the page and city to getBuyCarHeadDataNew and sends the parsed
 * reply to the base class's loaded, or sends the error to failed. Each row shows the item's title,
 * detail and img pictures. A tap opens WebViewActivity with WEB_TYPE_DISCOUNT and the CarHead
 * under WEB_DISCOUNT.
 */
package com.jg.fragment;

import com.jg.beam.CarHead;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;

import java.util.List;

import okhttp3.Call;

/**
 * 购车信息 tab: paged new-car headlines of the current city; tapping one opens its page.
 */
public class GouCheNewFragment extends GouCheListFragment<CarHead> {

    @Override
    protected void load(String page, String city) {
        // The callback's type argument, Wappper of a CarHead list, decides what the reply is
        // parsed into, so it must match the item type of this tab.
        okHttpService.getBuyCarHeadDataNew(page, city, new ResponseCallbacksing<Wappper<List<CarHead>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                failed(e);
            }

            @Override
            public void onResponse(Wappper<List<CarHead>> listWappper, int i) {
                loaded(listWappper);
            }
        });
    }

    @Override
    protected String title(CarHead item) {
        return item.getTitle();
    }

    @Override
    protected String detail(CarHead item) {
        return item.getDetail();
    }

    @Override
    protected List<String> images(CarHead item) {
        return item.getImg();
    }

    @Override
    protected String webType() {
        return Constant.WEB_TYPE_DISCOUNT;
    }

    @Override
    protected String webKey() {
        return Constant.WEB_DISCOUNT;
    }
}
