/*
 * Static helpers for text and drawables: spacing a ten-character phone string, resolving a theme
 * color attribute, attaching click spans to substrings of a SpannableStringBuilder, and tinting
 * drawables, including each layer of a LayerDrawable. The nested OnClickHandler drops clicks that
 * come within half a second of the last accepted one, and that timestamp is shared by every
 * handler and by runThrottled.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.concurrent.TimeUnit;

import app.util.functions.Action2;
import yoo.fines.di.AccentClickableSpan;
import app.common2.StyleIds2;

public class LinkSpanHelper {

    /**
     * Only a string of exactly 10 chars is split into 2, 2 and 6 characters, e.g. "9001234567"
     * becomes "90 01 234567"; other lengths come back unchanged, and a null phone lands in the
     * catch and comes back as null.
     */
    public static String formatPhone(String phone) {
        try {
            if (phone.length() != 10) {
                return phone;
            }

            return phone.substring(0, 2) +
                    " " +
                    phone.substring(2, 4) +
                    " " +
                    phone.substring(4);
        } catch (Exception e) {
            return phone;
        }
    }

    @ColorInt
    public static int resolveThemeColor(Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references to the final value; when the theme lacks the
        // attribute, Color.BLACK is returned.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.data;
        }
        return Color.BLACK;
    }

    @StyleRes
    public static int getDefaultStyleRes() {
        return StyleIds2.defaultStyle;
    }

    /**
     * Only the first occurrence of twoSymbolText gets the span, and it must be present, since
     * indexOf then gives -1 and setSpan rejects the range; a null context leaves the builder
     * untouched.
     */
    public static void setClickableSpan(@Nullable Context context, SpannableStringBuilder builder, String twoSymbolText, View.OnClickListener l) {
        if (context == null) {
            return;
        }
        final String string = builder.toString();
        builder.setSpan(new AccentClickableSpan(context) {
            @Override
            public void onClick(View view) {
                l.onClick(view);
            }
        }, string.indexOf(twoSymbolText), string.indexOf(twoSymbolText) + twoSymbolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Works like setClickableSpan for two substrings, each forwarding clicks to its own listener;
     * both texts must occur in the builder.
     */
    public static void setTwoClickableSpans(@Nullable Context context, @NonNull SpannableStringBuilder builder, @NonNull String firstSymbolText, @NonNull String secondSymbolText, @NonNull View.OnClickListener rl1, @NonNull View.OnClickListener rl2) {
        if (context == null) {
            return;
        }
        final String string = builder.toString();
        AccentClickableSpan first = new AccentClickableSpan(context) {
            @Override
            public void onClick(View view) {
                rl1.onClick(view);
            }
        };
        AccentClickableSpan second = new AccentClickableSpan(context) {
            @Override
            public void onClick(View view) {
                rl2.onClick(view);
            }
        };
        builder.setSpan(first, string.indexOf(firstSymbolText), string.indexOf(firstSymbolText) + firstSymbolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(second, string.indexOf(secondSymbolText), string.indexOf(secondSymbolText) + secondSymbolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the tint from spreading to other drawables sharing this one's constant
        // state; the returned drawable may be a wrapper.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    public static void tintCompoundDrawables(TextView textView, @ColorInt int shadowColor) {
        // getCompoundDrawables gives four slots that may be null, which tintDrawable passes over;
        // a LayerDrawable is tinted layer by layer.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable instanceof LayerDrawable) {
                for (int i = 0; i < ((LayerDrawable) drawable).getNumberOfLayers(); i += 1) {
                    tintDrawable(((LayerDrawable) drawable).getDrawable(i), shadowColor);
                }
            } else {
                tintDrawable(drawable, shadowColor);
            }
        }
    }


    public static class OnClickHandler implements View.OnClickListener {
        /**
         * 1000 / 2 gives 500 ms; a call exactly 500 ms after the last accepted one runs, since the
         * check is strictly less than.
         */
        private final static long minIntervalMillisSpace = TimeUnit.SECONDS.toMillis(1) / 2;
        /**
         * Static and starting at 0, so the first call always passes and one accepted click on any
         * handler or runThrottled blocks all of them. E.g. accepted at t=1000, a click at 1300 is
         * dropped without updating the time, and one at 1500 runs.
         */
        private static long lastClickTime;

        @NonNull
        private final View.OnClickListener delegate;

        public OnClickHandler(@NonNull View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        public static void runThrottled(Action2 action) {
            if (System.currentTimeMillis() - lastClickTime < minIntervalMillisSpace) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            action.call();
        }

        @Override
        public void onClick(View view) {
            if (System.currentTimeMillis() - lastClickTime < minIntervalMillisSpace) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            delegate.onClick(view);
        }
    }
}
