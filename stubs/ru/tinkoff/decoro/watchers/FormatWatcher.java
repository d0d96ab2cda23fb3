/*
 * Stand-in for ru.tinkoff.decoro (input masks): a text watcher that runs every change
 * of its text view through a mask and puts the masked text back, keeping the cursor after the same input.
 */
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.decoro.Mask;

public abstract class FormatWatcher implements TextWatcher {

    private Mask mask;
    @Nullable
    private TextView textView;
    @Nullable
    private FormattedTextChangeListener callback;
    private boolean formatting;
    private String textBeforeChange = "";

    /** A fresh mask; called on each refreshMask. */
    @NonNull
    protected abstract Mask createMask();

    /** Watches the text view from now on (and no other) and formats the text it already has. */
    public void installOn(@NonNull TextView textView) {
        if (this.textView != null) {
            this.textView.removeTextChangedListener(this);
        }
        this.textView = textView;
        textView.addTextChangedListener(this);
        refreshMask();
    }

    /** Takes a new mask from createMask and formats the current text with it. */
    public void refreshMask() {
        mask = createMask();
        if (textView != null) {
            CharSequence text = textView.getText();
            int cursor = Selection.getSelectionEnd(text);
            format(text, cursor < 0 ? text.length() : cursor);
        }
    }

    public Mask getMask() {
        return mask;
    }

    public void setCallback(@Nullable FormattedTextChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting) {
            textBeforeChange = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String newValue = s.toString();
        if (callback != null && callback.beforeFormatting(textBeforeChange, newValue)) {
            return;
        }
        int cursor = Selection.getSelectionEnd(s);
        String formatted = format(s, cursor < 0 ? s.length() : cursor);
        if (callback != null) {
            callback.onTextFormatted(this, formatted);
        }
    }

    /**
     * Fills the mask anew from the text: what stood before the cursor first, so the cursor lands after that input,
     * then the rest. The masked text replaces the view's text.
     */
    @NonNull
    private String format(@NonNull CharSequence text, int cursor) {
        mask.clear();
        int cursorPosition = mask.insertAt(0, text.subSequence(0, cursor));
        mask.insertAt(cursorPosition, text.subSequence(cursor, text.length()));
        String formatted = mask.toString();
        cursorPosition = Math.min(cursorPosition, formatted.length());
        if (textView == null) {
            return formatted;
        }
        formatting = true;
        try {
            Editable editable = textView.getEditableText();
            if (editable != null) {
                if (!formatted.contentEquals(editable)) {
                    editable.replace(0, editable.length(), formatted);
                }
                Selection.setSelection(editable, cursorPosition);
            } else if (!formatted.contentEquals(textView.getText())) {
                textView.setText(formatted);
            }
        } finally {
            formatting = false;
        }
        return formatted;
    }
}
