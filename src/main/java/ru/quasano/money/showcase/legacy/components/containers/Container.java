package ru.quasano.money.showcase.legacy.components.containers;

import androidx.annotation.Nullable;

import ru.quasano.money.showcase.legacy.components.Component;

/**
 * Form element that holds other content under an optional heading.
 */
public abstract class Container extends Component {

    /**
     * Heading shown above the content; null when the container has none.
     */
    @Nullable
    public final String text;

    protected Container(Builder builder) {
        super(builder);
        text = builder.text;
    }

    public abstract static class Builder extends Component.Builder {

        private String text;

        public Builder setText(@Nullable String text) {
            this.text = text;
            return this;
        }
    }
}
