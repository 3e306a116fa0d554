package com.jg.beam;

import java.io.Serializable;

/**
 * 首页活动；首页只读 activejumpurl，本类没有被读的字段
 */
public class BuyActivity implements Serializable {
}
