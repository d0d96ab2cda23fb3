/*
 * Gson model of a background description that toDrawable turns into a GradientDrawable. An
 * optional stroke is drawn around a fill. The fill comes from a gradient, a solid color or the
 * theme's default background attribute, in that order of priority. Color strings are parsed with
 * Color.parseColor. Shade is carried as data but is not read by toDrawable.
 */
package ru.quasano.money.banks.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evtatia.sdk.gui.gui.AttrRes2;
import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;

public final class Background {

    @SerializedName("shade")
    @NonNull
    public final Shade shade;

    @SerializedName("solid")
    @Nullable
    public final String solid;

    @SerializedName("gradient")
    @Nullable
    public final Gradient gradient;

    @SerializedName("stroke")
    @Nullable
    public final Stroke stroke;

    public Background(@NonNull Shade shade,
                      @Nullable String solid,
                      @Nullable Gradient gradient,
                      @Nullable Stroke stroke) {
        this.shade = shade;
        this.solid = solid;
        this.gradient = gradient;
        this.stroke = stroke;
    }

    @NonNull
    public GradientDrawable toDrawable(@NonNull Context context) {
        GradientDrawable drawable = new GradientDrawable();

        // The stroke is independent of the fill, so it is applied whether or not a gradient or
        // solid color is present.
        if (stroke != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // one bad color in the data makes the whole call fail.
            drawable.setStroke(stroke.width, Color.parseColor(stroke.solid));
        }
        // Gradient wins over solid: with both set, only the gradient colors are used, and with
        // neither set the color is resolved from the theme through the given context.
        if (gradient != null) {
            drawable.setColors(gradient.toColorArray());
        } else if (solid != null) {
            drawable.setColor(Color.parseColor(solid));
        } else {
            drawable.setColor(ContextExtensions.resolveColor(context, AttrRes2.defaultBackgroundColor));
        }

        return drawable;
    }

    public enum Shade {
        @SerializedName("dark")
        DARK,
        @SerializedName("light")
        LIGHT
    }

    public static final class Gradient {

        @SerializedName("colors")
        @NonNull
        public List<String> colors;

        @ColorInt
        int[] toColorArray() {
            // Keeps list order: colors "#FF0000" and "#0000FF" become a two-element int array with
            // red first.
            int[] colorsArray = new int[colors.size()];
            for (int i = 0; i < colorsArray.length; i++) {
                colorsArray[i] = Color.parseColor(colors.get(i));
            }
            return colorsArray;
        }
    }

    public static final class Stroke {

        @SerializedName("width")
        @IntRange(from = 0)
        public int width;

        @SerializedName("solid")
        @NonNull
        public String solid;
    }
}
