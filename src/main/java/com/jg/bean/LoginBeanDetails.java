package com.jg.bean;

/**
 * Login userinfo; the app reads none of its fields, so it has no members.
 */
public class LoginBeanDetails {
}
