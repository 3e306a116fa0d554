package com.jg.views.cityweiget;

import java.util.Comparator;

/**
 * Orders contact items by their index string, using String's natural ordering.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface>{
    public int compare(ContactItemInterface left, ContactItemInterface right){
        // When either index is null, the left item is reported as smaller, whichever side holds
        // the null.
        if (left.getItemForIndex() == null || right.getItemForIndex() == null) {
            return -1;
        }else{
            return left.getItemForIndex().compareTo(right.getItemForIndex());
        }
    }
}
