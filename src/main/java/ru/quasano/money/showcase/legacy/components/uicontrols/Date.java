package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import datetime.DateTime;

/**
 * Input of a calendar date with optional bounds. The value is the date in {@link #VALUE_FORMAT}.
 */
public class Date extends ParameterControl {

    /**
     * Format of the value and of the bounds in the form.
     */
    public static final DateFormat VALUE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Earliest allowed date; null when unbounded.
     */
    @Nullable
    public final DateTime min;

    /**
     * Latest allowed date; null when unbounded.
     */
    @Nullable
    public final DateTime max;

    protected Date(Builder builder) {
        super(builder);
        min = builder.min;
        max = builder.max;
    }

    /**
     * @return the date in the text, or null when the text is null or empty
     * @throws ParseException if the text does not follow the format
     */
    @Nullable
    public static DateTime parse(@Nullable String text, @NonNull DateFormat format) throws ParseException {
        if (text == null || text.isEmpty()) {
            return null;
        }
        synchronized (format) {
            return DateTime.from(format.parse(text));
        }
    }

    /**
     * Format of this control's value; subclasses with a coarser value override it.
     */
    @NonNull
    protected DateFormat getValueFormat() {
        return VALUE_FORMAT;
    }

    /**
     * @return the current value as a date, or null when it is missing or does not follow the
     * value format
     */
    @Nullable
    public DateTime toDateTime() {
        try {
            return parse(getValue(), getValueFormat());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * An empty optional value is valid; any other value must be a date within the bounds.
     */
    @Override
    public boolean isValid(@Nullable String value) {
        if (!super.isValid(value)) {
            return false;
        }
        if (value == null || value.isEmpty()) {
            return true;
        }
        DateTime date;
        try {
            date = parse(value, getValueFormat());
        } catch (ParseException e) {
            return false;
        }
        return date != null
                && (min == null || !date.isBefore(min))
                && (max == null || !date.isAfter(max));
    }

    public static class Builder extends ParameterControl.Builder {

        private DateTime min;
        private DateTime max;

        public Builder setMin(@Nullable DateTime min) {
            this.min = min;
            return this;
        }

        public Builder setMax(@Nullable DateTime max) {
            this.max = max;
            return this;
        }

        @Override
        public Date build() {
            return new Date(this);
        }
    }
}
