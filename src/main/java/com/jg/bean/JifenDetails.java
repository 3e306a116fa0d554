/*
 * Serializable row of public string fields with no methods. changeValue and the times are text, so
 * any sum or date use must parse them first.
 */
package com.jg.bean;

import java.io.Serializable;

public class JifenDetails implements Serializable {
    public String changeValue;
    public String getTime;
    public String userId;
    public String detailType;
    public String id;
    public String comment;
    public String createTime;
    public String isEnabled;
    public String createPer;
}
