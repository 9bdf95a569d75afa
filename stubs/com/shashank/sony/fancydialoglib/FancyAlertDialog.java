// Stand-in for the FancyAlertDialog library (com.shashank.sony.fancydialoglib), which no registry here serves:
// the Builder shows a platform AlertDialog with the title, message, icon, colours and the two buttons set.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

public class FancyAlertDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private int backgroundColor;
        private int positiveBackground;
        private int negativeBackground;
        private Animation animation;
        private FancyAlertDialogListener positive;
        private FancyAlertDialogListener negative;

        public Builder(Activity activity) {
            // Builds a stock platform AlertDialog in the Material alert theme instead of the
            // library's own custom dialog layout, so the colours go on afterwards in build(), onto
            // the window and the two platform buttons.
            builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            builder.setPositiveButton(text, null);
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            builder.setNegativeButton(text, null);
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            positiveBackground = color;
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            negativeBackground = color;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            builder.setCancelable(cancellable);
            return this;
        }

        public Builder setIcon(int icon, Icon visibility) {
            if (visibility == Icon.Visible) {
                builder.setIcon(icon);
            }
            return this;
        }

        public Builder OnPositiveClicked(final FancyAlertDialogListener listener) {
            positive = listener;
            return this;
        }

        public Builder OnNegativeClicked(final FancyAlertDialogListener listener) {
            negative = listener;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = builder.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            // Only POP sets a window animation in this stub; the library gives its other animation
            // choices their own styles too, while here they keep the theme's default.
            if (animation == Animation.POP) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            style(dialog, DialogInterface.BUTTON_POSITIVE, positiveBackground, positive);
            style(dialog, DialogInterface.BUTTON_NEGATIVE, negativeBackground, negative);
            return dialog;
        }

        private static void style(final AlertDialog dialog, int which, int color, final FancyAlertDialogListener listener) {
            Button button = dialog.getButton(which);
            button.setBackgroundColor(color);
            button.setTextColor(Color.WHITE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClick();
                    dialog.dismiss();
                }
            });
        }
    }
}
