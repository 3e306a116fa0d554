package com.jg.bean;

/**
 * 合同地址 reply; the app reads none of its fields, so it has no members.
 */
public class GoldUlr {
}
