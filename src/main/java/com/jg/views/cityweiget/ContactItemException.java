/*
 * Checked exception for contact item errors, with an optional message.
 */
package com.jg.views.cityweiget;

public class ContactItemException extends Exception {
    public ContactItemException() { super(); }
    public ContactItemException(String message) { super(message); }
}
