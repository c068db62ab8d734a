// Small working replacement for Notifierce (the app maker's notice library): a bar over the top of
// an activity's content, coloured by its type, with its message and, for progress, a spinner.
// Showing a notice replaces the one shown in that activity. Error, success and info notices hide
// themselves after AUTO_HIDE_MILLIS; a progress notice stays until hide(). A tap hides a cancelable
// notice.
package com.icedtealabs.notifierce;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Notifierce {
    public static final long AUTO_HIDE_MILLIS = 3000;

    public enum Type {
        ERROR(0xFFC62828), SUCCESS(0xFF2E7D32), INFO(0xFF1565C0), PROGRESS(0xFF455A64);

        final int color;

        Type(int color) {
            this.color = color;
        }
    }

    private final Activity activity;
    private final Type type;
    private final LinearLayout view;

    public Notifierce(Activity activity, Type type, CharSequence message, boolean cancelable) {
        this.activity = activity;
        this.type = type;
        view = new LinearLayout(activity);
        view.setTag(Notifierce.class);
        view.setBackgroundColor(type.color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        if (type == Type.PROGRESS) {
            ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleSmall);
            progressBar.setPadding(0, 0, padding, 0);
            view.addView(progressBar);
        }
        TextView messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(message);
        view.addView(messageView);
        if (cancelable) {
            view.setOnClickListener(v -> hide());
        }
    }

    public Notifierce show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i).getTag() == Notifierce.class) {
                content.removeViewAt(i);
            }
        }
        content.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (type != Type.PROGRESS) {
            view.postDelayed(this::hide, AUTO_HIDE_MILLIS);
        }
        return this;
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
