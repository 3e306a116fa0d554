/*
 * Declares an empty dialog class with no fields or methods.
 */
package com.jg.views;

public class CodeDialog {
}
