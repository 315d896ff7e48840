/*
 * Builds a titleless dialog in code: a white vertical layout with a bold centred title, a grey
 * message and one blue text button. Builder collects the texts and the listener, and create
 * assembles the views and wires the button; each create call makes a separate dialog.
 */
package com.raldania.hymerapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title and one button, made with {@link Builder}.
 */
public class DefaultDialog extends Dialog {

    private DefaultDialog(Context context) {
        super(context);
        // The title feature must be requested before any content is set, which happens later in
        // create.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DefaultDialog create() {
            final DefaultDialog dialog = new DefaultDialog(context);
            // 16dp of padding goes on every side of the layout and above and below the message,
            // and half of it above the button: at density 3 that is 48px and 24px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            content.setBackgroundColor(Color.WHITE);

            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setGravity(Gravity.CENTER);
            content.addView(tvTitle);

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.DKGRAY);
            tvMessage.setPadding(0, padding, 0, padding);
            content.addView(tvMessage);

            TextView button = new TextView(context);
            button.setText(negativeText);
            button.setTextColor(Color.parseColor("#487AFF"));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding / 2, 0, 0);
            // The lambda reads negativeListener from the builder when the button is clicked, not
            // when create runs, so a later setNegativeButton changes the listener but not the
            // button text.
            button.setOnClickListener(v -> {
                // A listener replaces the default dismiss, so the dialog stays open unless the
                // listener dismisses it.
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            content.addView(button);

            // With no title, message or button text set, the views are still added and show as
            // empty.
            dialog.setContentView(content);
            return dialog;
        }
    }
}
