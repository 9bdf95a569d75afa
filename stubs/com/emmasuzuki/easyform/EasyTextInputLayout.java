// Stand-in for the EasyForm library (com.emmasuzuki.easyform), which no registry here serves:
// a layout holding one EditText, which passes when it is not empty and matches its pattern, if set.
package com.emmasuzuki.easyform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EasyTextInputLayout extends LinearLayout {

    private String regexPattern;

    public EasyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return (EditText) getChildAt(0);
    }

    public void setRegexPattern(String regexPattern) {
        this.regexPattern = regexPattern;
    }

    boolean validate() {
        String text = getEditText().getText().toString();
        boolean valid = !text.isEmpty() && (regexPattern == null || text.matches(regexPattern));
        getEditText().setError(valid ? null : "Campo non valido");
        return valid;
    }
}
