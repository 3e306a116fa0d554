// Stand-in for com.basgeekball.awesomevalidation: regex checks on EditTexts that set the field's error.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Item> items = new ArrayList<>();

    /** BASIC is the only style: a failed field shows its message through EditText.setError. */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        items.add(new Item((EditText) activity.findViewById(viewId), Pattern.compile(regex), activity.getString(errMsgId)));
    }

    /** Checks every rule; a field that fails shows the message of its first failed rule. */
    public boolean validate() {
        Set<EditText> failed = new HashSet<>();
        for (Item item : items) {
            item.editText.setError(null);
        }
        for (Item item : items) {
            if (!failed.contains(item.editText) && !item.pattern.matcher(item.editText.getText()).matches()) {
                failed.add(item.editText);
                item.editText.setError(item.errMsg);
            }
        }
        return failed.isEmpty();
    }

    private static class Item {
        final EditText editText;
        final Pattern pattern;
        final String errMsg;

        Item(EditText editText, Pattern pattern, String errMsg) {
            this.editText = editText;
            this.pattern = pattern;
            this.errMsg = errMsg;
        }
    }
}
