package com.jg.beam;

import java.util.List;

/**
 * Wraps the array key; each CarInfoMation item carries the keys listed below.
 */
public class CarZixunMore {

    /**
     Each entry has:
     item_url, logo, helpful, remark, title,
     unhelpful, yuedu, headtypename, messageid
     */
    private List<CarInfoMation> array;

}
