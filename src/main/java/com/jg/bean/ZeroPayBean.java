package com.jg.bean;

/**
 * 免息 pay reply; the app reads none of its fields, so it has no members.
 */
public class ZeroPayBean {
}
