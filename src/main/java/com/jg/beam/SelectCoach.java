/*
 * Holds a coach choice: read-only id and c_name text, null unless filled.
 */
package com.jg.beam;

public class SelectCoach {
    private String id;
    private String c_name;

    public String getId() {
        return id;
    }

    public String getC_name() {
        return c_name;
    }
}
