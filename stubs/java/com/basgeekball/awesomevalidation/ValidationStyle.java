// Stand-in for com.basgeekball.awesomevalidation: how failed checks are shown (BASIC: the field's error).
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
