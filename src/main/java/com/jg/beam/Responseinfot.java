/*
 * Holds three strings, company, phone and responsible_people, with plain accessors that apply no
 * checks; the accessors appear in a different order from the fields, which has no effect.
 */
package com.jg.beam;

public class Responseinfot {
    private String company;

    private String phone;

    private String responsible_people;



    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getResponsible_people() {
        return responsible_people;
    }

    public void setResponsible_people(String responsible_people) {
        this.responsible_people = responsible_people;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
