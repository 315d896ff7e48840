/*
 * Stand-in for razerdp BasePopup 2.x QuickPopupBuilder (2.x is not served by any registry).
 */
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import java.util.Map;

import razerdp.widget.QuickPopup;

public class QuickPopupBuilder {
    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    /** Builds the popup from the layout and config, wires the clicks and shows it. */
    public QuickPopup show() {
        final QuickPopup popup = new QuickPopup(context, layoutId, config.showAnimation, config.dismissAnimation);
        popup.setPopupGravity(config.gravity);
        popup.setBackgroundColor(config.backgroundColor);
        for (Map.Entry<Integer, Object[]> e : config.clicks.entrySet()) {
            final View.OnClickListener listener = (View.OnClickListener) e.getValue()[0];
            final boolean dismiss = (Boolean) e.getValue()[1];
            View v = popup.findViewById(e.getKey());
            if (v != null) {
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    if (dismiss) {
                        popup.dismiss();
                    }
                });
            }
        }
        popup.showPopupWindow();
        return popup;
    }
}
