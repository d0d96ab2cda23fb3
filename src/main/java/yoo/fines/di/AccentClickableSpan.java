/*
 * An abstract clickable span that draws its text in an accent color. The color is looked up once
 * from the given context when the span is built. Subclasses supply the click handling.
 */
package yoo.fines.di;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;

import res.Colors;
import app.checkout.LinkSpanHelper;

public abstract class AccentClickableSpan extends ClickableSpan {

    @ColorInt
    private final int textColor;

    public AccentClickableSpan(final Context context) {
        super();

        textColor = LinkSpanHelper.resolveThemeColor(context, Colors.accent);
    }

    // Draws the link in the resolved color without an underline
    @Override
    public void updateDrawState(final TextPaint tp) {
        // The super call runs first, so the color and underline set below override its defaults.
        super.updateDrawState(tp);

        tp.setColor(textColor);
        tp.setUnderlineText(false);
    }
}
