package com.jg.bean;

/**
 * Register reply data; the app reads none of its fields, so it has no members.
 */
public class RegisterBean {
}
