/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jg.bean;

public class UserInfoBean {
}
