/*
 * Public fields with no accessors, read and assigned directly by callers. toString joins every
 * field and prints null for any that is unset.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据的总类
 */
public class IndexData implements Serializable {
    /**
     * No serialVersionUID is declared, so the serialization runtime derives one from the class
     * shape. Serializing succeeds only if each list, its elements and activity are themselves
     * serializable.
     */
    public List<Banner> banner;
    public List<CarHead> carhead;
    public List<DisCount> discount;
    public List<SchoolCoach> coach;
    public List<CarInfoMation> carinformation;
    public String activejumpurl;
    public BuyActivity activity;


    @Override
    public String toString() {
        return "IndexData{" +
                "banner=" + banner +
                ", carhead=" + carhead +
                ", discount=" + discount +
                ", coach=" + coach +
                ", carinformation=" + carinformation +
                ", activejumpurl='" + activejumpurl + '\'' +
                ", activity=" + activity +
                '}';
    }
}
