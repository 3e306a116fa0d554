/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.jg.beam;

public class Grade {
}
