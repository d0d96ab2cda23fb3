/*
 * Reads text from an EditText with null-safe fallbacks, and tints its background by state: error,
 * focused or normal. getTextOrEmpty and getTextOrNull both go through getTextOr. They differ only
 * in what a null Editable becomes.
 */
package app.util3;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.events.ColorResIds;
import app.events.IconResIds;

import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;

/**
 * {@link EditText} related utility methods.
 */
public final class EditTextUtils {

    @NonNull
    public static String getTextOrEmpty(@NonNull EditText text) {
        // getText() may return null. Passing null as the default and mapping it to an empty string
        // here keeps one lookup path for both public readers.
        final String textStr = getTextOr(text, null);

        return (textStr == null) ? "" : textStr;
    }

    @Nullable
    public static String getTextOrNull(@NonNull EditText text) {
        return getTextOr(text, null);
    }

    @Nullable
    private static String getTextOr(@NonNull EditText text, @Nullable String defaultValue) {
        Editable editableText = text.getText();

        return editableText != null ? editableText.toString() : defaultValue;
    }

    /**
     * Error wins over focus: when hasError is true the error colour is used even while the field
     * is focused. Otherwise a focused field takes its colour from a theme attribute, and an
     * unfocused one uses the fixed normal colour.
     */
    public static void updateTintState(@NonNull EditText editText, boolean hasError) {
        @ColorRes int colorResId;
        if (hasError) {
            colorResId = ColorResIds.ERROR;
        } else {
            if (editText.hasFocus()) {
                // The attribute is resolved against the view's own context, so the focused tint
                // follows the theme of that context.
                colorResId = ContextExtensions.resolveResourceId(editText.getContext(), IconResIds.resourceId);
            } else {
                colorResId = ColorResIds.NORMAL;
            }
        }
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(ContextCompat.getColor(editText.getContext(), colorResId)));
    }
}
