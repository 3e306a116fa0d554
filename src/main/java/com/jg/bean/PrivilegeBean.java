package com.jg.bean;

/**
 * 支付金额表（多期付） reply; the app reads none of its fields, so it has no members.
 */
public class PrivilegeBean {
}
