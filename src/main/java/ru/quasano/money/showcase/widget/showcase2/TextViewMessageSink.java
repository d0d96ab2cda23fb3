/*
 * Label listener that writes a built label into a TextView, hiding the view when the label is
 * empty.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

final class TextViewMessageSink implements LabeledComponent.LabelTextListener {

    @NonNull
    private final TextView textView;

    TextViewMessageSink(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    public void getText(@NonNull LabeledComponent.LabelText labelText) {
        // Visibility is set on every call, so a view hidden by an empty label shows again when
        // later text is not empty.
        if (labelText.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(LabeledComponent.buildLabel(textView.getContext(), labelText));
        }
    }
}
