// Stand-in for the EasyForm library (com.emmasuzuki.easyform), which no registry here serves:
// a layout whose validate() checks every EasyTextInputLayout inside it.
package com.emmasuzuki.easyform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class EasyForm extends LinearLayout {

    private boolean valid;

    public EasyForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void validate() {
        valid = validate(this);
    }

    private static boolean validate(ViewGroup group) {
        boolean all = true;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EasyTextInputLayout) {
                all &= ((EasyTextInputLayout) child).validate();
            } else if (child instanceof ViewGroup) {
                all &= validate((ViewGroup) child);
            }
        }
        return all;
    }

    public boolean isValid() {
        return valid;
    }
}
