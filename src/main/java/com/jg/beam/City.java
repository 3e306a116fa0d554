/*
 * Holds one city entry as an id and a display name, both strings, matching the sample record in
 * the comment.
 */
package com.jg.beam;

public class City {
//    {"id":"25","sc_city":"福州"}

    private String id;
    private String sc_city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSc_city() {
        return sc_city;
    }

    public void setSc_city(String sc_city) {
        this.sc_city = sc_city;
    }

    @Override
    public String toString() {
        return "City{" +
                "id='" + id + '\'' +
                ", sc_city='" + sc_city + '\'' +
                '}';
    }
}
