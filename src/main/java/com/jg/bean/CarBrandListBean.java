package com.jg.bean;

import com.jg.beam.CarBrandListBeam;

import java.util.List;

/**
 * A car brand with its car list. brandFirst is the sort letter filled in on the client.
 */
public class CarBrandListBean extends CarBrandListBeam {
    private List<CarInfoBean> cars;

    public List<CarInfoBean> getCars() {
        return cars;
    }
}
