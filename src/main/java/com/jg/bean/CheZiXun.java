/*
 * Holds one private CarTitle string with no accessors, so outside code can reach it only through
 * reflection.
 */
package com.jg.bean;

/**
 *  车型标题
 */

public class CheZiXun {
    private String CarTitle;
}
