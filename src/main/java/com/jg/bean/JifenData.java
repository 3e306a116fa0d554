/*
 * One page of JifenDetails, with page, pageSize and total count held as ints that default to 0.
 */
package com.jg.bean;

import java.io.Serializable;
import java.util.List;

public class JifenData implements Serializable {
    public int count;
    public int pageSize;
    public int page;
    public List<JifenDetails> data;


}
