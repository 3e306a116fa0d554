/*
 * Pairs a text value, jifen, with a list of Integral entries. setDetail keeps the caller's list
 * itself, and toString prints the list through the list's own toString.
 */
package com.jg.beam;

import java.util.List;

public class InterScore {
    private String jifen;
    private List<Integral> detail;

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public List<Integral> getDetail() {
        return detail;
    }

    public void setDetail(List<Integral> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "InterScore{" +
                "jifen='" + jifen + '\'' +
                ", detail=" + detail +
                '}';
    }
}
