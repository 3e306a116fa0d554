/*
 * Holds one installment option row. qishu, huilv and lixi stay raw strings, and everymoney is the
 * only numeric field, so it reads 0.0 when never set.
 */
package com.jg.beam;

public class AntNum {
    private String qishu;
    private String huilv;
    private double everymoney;//反馈钱数；
    private String lixi;

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public String getHuilv() {
        return huilv;
    }

    public void setHuilv(String huilv) {
        this.huilv = huilv;
    }

    public double getEverymoney() {
        return everymoney;
    }

    public void setEverymoney(double everymoney) {
        this.everymoney = everymoney;
    }

    public String getLixi() {
        return lixi;
    }

    public void setLixi(String lixi) {
        this.lixi = lixi;
    }

    /**
     * Prints all four fields for logging; everymoney prints in double form, e.g. 12.5.
     */
    @Override
    public String toString() {
        return "AntNum{" +
                "qishu='" + qishu + '\'' +
                ", huilv='" + huilv + '\'' +
                ", everymoney=" + everymoney +
                ", lixi='" + lixi + '\'' +
                '}';
    }
}
