/*
 * Implements ContactItemInterface so the list indexes each city by nickName and shows fullName;
 * both are set only in the constructor.
 */
package com.jg.bean;

import com.jg.views.cityweiget.ContactItemInterface;

/**
 * 城市列表中的一项：城市名和它的拼音，按拼音排序和分组
 */
public class CityItem implements ContactItemInterface {

    private String fullName;
    private String nickName;

    /**
     * No null checks; null arguments are stored as given.
     */
    public CityItem(String fullName, String nickName) {
        this.fullName = fullName;
        this.nickName = nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getItemForIndex() {
        return nickName;
    }

    @Override
    public String getDisplayInfo() {
        return fullName;
    }
}
