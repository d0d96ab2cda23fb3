package ru.quasano.money.showcase.legacy.components.uicontrols;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.showcase.legacy.components.containers.Group;

/**
 * Choice of one option out of a list. An option may bring a group of further controls that apply
 * only while it is chosen.
 */
public class Select extends ParameterControl {

    /**
     * Options in display order; unmodifiable.
     */
    @NonNull
    public final List<SelectOption> options;

    /**
     * Values of the options, in the same order; unmodifiable.
     */
    @NonNull
    public final List<String> values;

    /**
     * How the options are shown.
     */
    @NonNull
    public final Style style;

    protected Select(Builder builder) {
        super(builder);
        options = Collections.unmodifiableList(new ArrayList<>(builder.options));
        List<String> optionValues = new ArrayList<>(options.size());
        for (SelectOption option : options) {
            optionValues.add(option.value);
        }
        values = Collections.unmodifiableList(optionValues);
        style = builder.style;
    }

    /**
     * A value that is not one of the options' values is not valid.
     */
    @Override
    public boolean isValid(@Nullable String value) {
        if (!super.isValid(value)) {
            return false;
        }
        return value == null || value.isEmpty() || values.contains(value);
    }

    public enum Style {
        SPINNER,
        RADIO_GROUP
    }

    /**
     * An option of a select: the text shown, the value submitted and the controls it brings.
     */
    public static final class SelectOption {

        @NonNull
        public final String label;

        @NonNull
        public final String value;

        /**
         * Controls that apply while this option is chosen; null when it brings none.
         */
        @Nullable
        public final Group group;

        public SelectOption(@NonNull String label, @NonNull String value, @Nullable Group group) {
            if (label == null) throw new NullPointerException("label is null");
            if (value == null) throw new NullPointerException("value is null");
            this.label = label;
            this.value = value;
            this.group = group;
        }
    }

    public static class Builder extends ParameterControl.Builder {

        private final List<SelectOption> options = new ArrayList<>();
        private Style style = Style.SPINNER;

        public Builder addOption(@NonNull SelectOption option) {
            if (option == null) throw new NullPointerException("option is null");
            options.add(option);
            return this;
        }

        /**
         * A null style keeps the spinner default.
         */
        public Builder setStyle(@Nullable Style style) {
            this.style = style != null ? style : Style.SPINNER;
            return this;
        }

        @Override
        public Select build() {
            return new Select(this);
        }
    }
}
