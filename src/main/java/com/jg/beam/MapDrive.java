/*
 * Holds five text fields behind plain getters and setters, and toString prints each one in quotes.
 * All fields start null and accept any text.
 */
package com.jg.beam;

public class MapDrive {

    private String id;
    private String sc_name;
    private String sc_address;
    /**
     * Both point values are text, so numeric use needs parsing. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on text such as "abc".
     */
    private String sc_point_x;
    private String sc_point_y;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getSc_address() {
        return sc_address;
    }

    public void setSc_address(String sc_address) {
        this.sc_address = sc_address;
    }

    public String getSc_point_x() {
        return sc_point_x;
    }

    public void setSc_point_x(String sc_point_x) {
        this.sc_point_x = sc_point_x;
    }

    public String getSc_point_y() {
        return sc_point_y;
    }

    public void setSc_point_y(String sc_point_y) {
        this.sc_point_y = sc_point_y;
    }

    @Override
    public String toString() {
        return "MapDrive{" +
                "id='" + id + '\'' +
                ", sc_name='" + sc_name + '\'' +
                ", sc_address='" + sc_address + '\'' +
                ", sc_point_x='" + sc_point_x + '\'' +
                ", sc_point_y='" + sc_point_y + '\'' +
                '}';
    }
}
