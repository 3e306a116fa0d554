/*
 * Wraps a list of AntNum rows together with a money string; toString prints the list through each
 * AntNum's own toString.
 */
package com.jg.beam;

import java.util.List;

public class AntNumResponse {
    private String money;//反馈钱数；
    private List<AntNum>info;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<AntNum> getInfo() {
        return info;
    }

    public void setInfo(List<AntNum> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "AntNumResponse{" +
                "money='" + money + '\'' +
                ", info=" + info +
                '}';
    }
}
