package com.jg.bean;

import com.jg.beam.CarTypes;

/**
 * One car of a brand's car list: a car type as the brand's list sends it.
 */
public class CarInfoBean extends CarTypes {
}
