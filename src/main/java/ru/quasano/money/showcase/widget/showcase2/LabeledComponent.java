/*
 * Models a field label that is either plain or marked optional, and turns it into display text. A
 * LabelText is made through create(), which picks the subtype from the optional flag. buildLabel()
 * then adds a localized optional suffix for the optional subtype. Subclasses keep a listener that
 * is handed LabelText values.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.quasano.money.showcase.legacy.components.Component;

import showcaseres.ShowcaseStrings;

abstract class LabeledComponent<T extends Component> {

    @NonNull
    final LabelTextListener changeListener;

    LabeledComponent(@NonNull LabelTextListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Plain labels are returned unchanged. Optional ones become "text (suffix)", where the suffix
     * is the localized optional string, so "Email" becomes "Email (" plus that word plus ")". The
     * constructor of LabelText is private, so only classes nested in this file can extend it, and
     * the exception covers any such subtype that is not handled here.
     */
    static String buildLabel(@NonNull Context context, @NonNull LabelText labelText) {
        Objects.requireNonNull(context, "context is required");
        Objects.requireNonNull(labelText, "labelText is required");

        String text = LabelText.getText(labelText);

        if (labelText instanceof LabelText.PlainLabelText) {
            return text;
        } else if (labelText instanceof LabelText.OptionalLabelText) {
            return String.format("%s (%s)", text, context.getString(ShowcaseStrings.optional));
        } else {
            throw new IllegalStateException("unknown type " + labelText.getClass().getName());
        }
    }

    abstract static class LabelText {

        @NonNull
        private final String text;

        private LabelText(@NonNull String text) {
            Objects.requireNonNull(text, "text should not be null");
            this.text = text;
        }

        /**
         * This is the only way to obtain a label from outside, since both subtype constructors are
         * private. An empty text is allowed, and isEmpty() reports it.
         */
        static LabelText create(@NonNull String text, boolean isOptional) {
            Objects.requireNonNull(text, "text should not be null");

            if (isOptional) {
                return new OptionalLabelText(text);
            } else {
                return new PlainLabelText(text);
            }
        }

        static String getText(LabelText labelText) {
            return labelText.text;
        }

        boolean isEmpty() {
            return text.isEmpty();
        }

        final static class PlainLabelText extends LabelText {
            private PlainLabelText(String text) {
                super(text);
            }
        }

        final static class OptionalLabelText extends LabelText {
            private OptionalLabelText(String text) {
                super(text);
            }
        }
    }

    /**
     * Receives a LabelText. The method name reads like a getter, but it takes a value and returns
     * nothing.
     */
    interface LabelTextListener {
        void getText(@NonNull LabelText labelText);
    }
}
