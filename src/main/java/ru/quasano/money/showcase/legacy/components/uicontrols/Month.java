package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Input of a month of a year. The value is the month in {@link #VALUE_FORMAT}.
 */
public class Month extends Date {

    /**
     * Format of the value and of the bounds in the form.
     */
    public static final DateFormat VALUE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.US);

    protected Month(Builder builder) {
        super(builder);
    }

    @NonNull
    @Override
    protected DateFormat getValueFormat() {
        return VALUE_FORMAT;
    }

    public static class Builder extends Date.Builder {

        @Override
        public Month build() {
            return new Month(this);
        }
    }
}
