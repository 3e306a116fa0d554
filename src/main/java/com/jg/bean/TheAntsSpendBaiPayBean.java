package com.jg.bean;

/**
 * 蚂蚁花呗分期 pay reply; the app reads none of its fields, so it has no members.
 */
public class TheAntsSpendBaiPayBean {
}
