/*
 * Shows a month-and-year field: the text box accepts and displays the card-expiry format, capped
 * at 5 characters, while the component's value is kept in Month.VALUE_FORMAT. bindComponent
 * formats the stored value into the box and adds two text watchers. Each edit is parsed and
 * written back through setValue, and empty or unparsable text gives null. Only the raw box text is
 * saved and restored, and restoring runs validateInput again.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.util.Date;

import app.datetime.format.DateFormatter;
import app.logging.AppLogger;
import ru.quasano.money.showcase.legacy.components.uicontrols.Month;
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher;
import ru.evtatia.sdk.gui.widget.TextInputView;
import showcase.R;
import textwatchers.MonthInputWatcher;
import datetime.DateTime;
import app.util3.EditTextUtils;

@SuppressLint("ViewConstructor")
class MonthView extends DateView<Month> {

    public MonthView(@NonNull Context context, @NonNull AccountIdSource accountIdProvider) {
        super(context, accountIdProvider);
    }

    @NonNull
    private static CharSequence formatMonth(@NonNull DateTime dateTime) {
        return dateTime.format(DateFormatter.cardExpiryFormat);
    }

    /**
     * Converts the component's value into the card-expiry display text. A null value returns null
     * without parsing, and a parse failure is logged and falls back to DateView's extraction.
     */
    @Nullable
    @Override
    protected String extractValue(@NonNull Month value) {

        if (value.getValue() == null) {
            return null;
        }

        try {
            DateTime dateTime = Month.parse(value.getValue(), DateFormatter.cardExpiryFormat);
            return dateTime != null
                    ? dateTime.format(DateFormatter.cardExpiryFormat)
                    : null;

        } catch (ParseException e) {
            AppLogger.error(e.getMessage(), e);
            return super.extractValue(value);
        }
    }

    @Override
    protected void bindComponent(@NonNull TextInputView field, @NonNull Month component) {
        attachListeners(field);
        TextView input = field.getEditText();
        input.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        // Input filters also apply to setText, so restored or initial text longer than 5
        // characters is truncated too.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        input.addTextChangedListener(new MonthInputWatcher());
        // Watchers run in the order they were added, so DateTextWatcher sees the text after
        // MonthInputWatcher has handled the same change.
        input.addTextChangedListener(new DateTextWatcher());

        // The watchers are already attached, so this setText also fires DateTextWatcher, which
        // writes the value back in VALUE_FORMAT.
        if (component.getValue() != null) {
            try {
                // The initial value is read in the component's value format, unlike extractValue
                // which parses it in the card expiry format.
                input.setText(formatMonth(DateTime.from(Month.VALUE_FORMAT.parse(component.getValue()))));
            } catch (ParseException e) {
                // an unparsable stored value leaves the field empty
            }
        }
    }

    /**
     * setText fires DateTextWatcher, which updates the component's value and notifies the
     * listener; validateInput then runs on the restored text.
     */
    @Override
    public void restoreState(@Nullable Parcelable state) {
        if (state == null) {
            return;
        }

        InstanceState instanceState = (InstanceState) state;

        getInput().setText(instanceState.text);
        validateInput();
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return new InstanceState(EditTextUtils.getTextOrNull(getInput()));
    }

    @Nullable
    @Override
    protected String getHint() {
        return getContext().getString(R.string.hint_month);
    }

    /**
     * Keeps the component's value in sync with the box: card-expiry text is parsed and
     * re-formatted in Month.VALUE_FORMAT.
     */
    private final class DateTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (TextUtils.isEmpty(text)) {
                setValue(null);
            } else {
                try {
                    final Date date = DateFormatter.cardExpiryFormat.parse(text);
                    final DateTime dateTime = DateTime.from(date);
                    setValue(dateTime.format(Month.VALUE_FORMAT));
                } catch (Exception e) {
                    setValue(null);
                }
            }
        }
    }

    /**
     * Holds only the box text, which may be null; it is written and read as a single string.
     */
    private static final class InstanceState implements Parcelable {

        @SuppressWarnings("SpellCheckingInspection")
        public static final Parcelable.Creator<InstanceState> CREATOR = new Parcelable.Creator<InstanceState>() {

            @Override
            public InstanceState createFromParcel(Parcel parcel) {
                return new InstanceState(parcel);
            }

            @Override
            public InstanceState[] newArray(int size) {
                return new InstanceState[size];
            }
        };

        @Nullable
        public final String text;

        InstanceState(@Nullable String value) {
            this.text = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(text);
        }

        InstanceState(@NonNull Parcel parcel) {
            this(parcel.readString());
        }
    }
}
