/*
 * Declares a class whose main method is empty and does nothing when run.
 */
package com.jg.test;

public class Test {
    public static void main(String[] args) {
    }

}
