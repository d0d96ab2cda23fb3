package ru.quasano.money.showcase.legacy.components.containers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.showcase.legacy.components.Component;

/**
 * Container shown collapsed under its heading; the user expands it to see its components.
 */
public class Expand extends Container {

    /**
     * Caption of the control that expands the container; null when the form gives none.
     */
    @Nullable
    public final String labelMinimized;

    /**
     * Caption of the control that collapses the container; null when the form gives none.
     */
    @Nullable
    public final String labelExpanded;

    /**
     * Components in display order; unmodifiable.
     */
    @NonNull
    public final List<Component> components;

    protected Expand(Builder builder) {
        super(builder);
        labelMinimized = builder.labelMinimized;
        labelExpanded = builder.labelExpanded;
        components = Collections.unmodifiableList(new ArrayList<>(builder.components));
    }

    public static class Builder extends Container.Builder {

        private String labelMinimized;
        private String labelExpanded;
        private final List<Component> components = new ArrayList<>();

        public Builder setLabelMinimized(@Nullable String labelMinimized) {
            this.labelMinimized = labelMinimized;
            return this;
        }

        public Builder setLabelExpanded(@Nullable String labelExpanded) {
            this.labelExpanded = labelExpanded;
            return this;
        }

        /**
         * Replaces the components added so far.
         */
        public Builder setComponents(@NonNull List<? extends Component> components) {
            this.components.clear();
            for (Component component : components) {
                if (component == null) throw new NullPointerException("component is null");
                this.components.add(component);
            }
            return this;
        }

        @Override
        public Expand build() {
            return new Expand(this);
        }
    }
}
