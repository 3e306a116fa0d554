/*
 * Holds a school choice: read-only id and sc_name text, null unless filled.
 */
package com.jg.beam;

public class SelectSchool {
    private String id;
    private String sc_name;

    public String getId() {
        return id;
    }

    public String getSc_name() {
        return sc_name;
    }
}
