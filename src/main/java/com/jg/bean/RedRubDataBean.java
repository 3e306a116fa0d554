/*
 * Wraps one RedRubDataBeanWrite under the name resultmap through plain accessors; the value is
 * null until set.
 */
package com.jg.bean;

public class RedRubDataBean {
    private RedRubDataBeanWrite resultmap;

    public RedRubDataBeanWrite getResultmap() {
        return resultmap;
    }

    public void setResultmap(RedRubDataBeanWrite resultmap) {
        this.resultmap = resultmap;
    }


}
