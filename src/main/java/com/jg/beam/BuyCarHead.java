/*
 * Groups a CarHead list and a DisCount list. It can be Java-serialized, which succeeds only if the
 * list elements are themselves Serializable; either list stays null when not set.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class BuyCarHead implements Serializable{
    private List<CarHead>carhead;
    private List<DisCount>discount;

    public List<CarHead> getCarhead() {
        return carhead;
    }

    public void setCarhead(List<CarHead> carhead) {
        this.carhead = carhead;
    }

    public List<DisCount> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DisCount> discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        return "BuyCarHead{" +
                "carhead=" + carhead +
                ", discount=" + discount +
                '}';
    }
}
