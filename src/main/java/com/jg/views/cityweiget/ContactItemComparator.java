package com.jg.views.cityweiget;

import java.util.Comparator;

/**
 * Orders contact items by their index string, using String's natural ordering.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface>{
    public int compare(ContactItemInterface left, ContactItemInterface right){
        // When either index is null, the item with the null index is reported as smaller; two null
        // indexes are equal.
        if (left.getItemForIndex() == null || right.getItemForIndex() == null) {
            return left.getItemForIndex() == null ? (right.getItemForIndex() == null ? 0 : -1) : 1;
        }else{
            return left.getItemForIndex().compareTo(right.getItemForIndex());
        }
    }
}
