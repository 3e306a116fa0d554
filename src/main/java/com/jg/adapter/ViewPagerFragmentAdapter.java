/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.jg.adapter;

public class ViewPagerFragmentAdapter {
}
