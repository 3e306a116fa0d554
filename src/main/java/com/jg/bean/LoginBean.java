/*
 * Pairs a token id string with a LoginBeanDetails object through plain accessors. Both are null
 * until set, and each setter stores its argument as given.
 */
package com.jg.bean;

public class LoginBean {

    private LoginBeanDetails userinfo;
    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public LoginBeanDetails getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(LoginBeanDetails userinfo) {
        this.userinfo = userinfo;
    }


}
