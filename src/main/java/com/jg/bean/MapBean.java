/*
 * Serializable holder whose single public field, resultmap, carries a SignUpBean; DataWrapper.data
 * holds an instance of it.
 */
package com.jg.bean;

import java.io.Serializable;

public class MapBean implements Serializable {

    public SignUpBean resultmap;

}
