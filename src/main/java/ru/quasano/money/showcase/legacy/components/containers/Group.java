/*
 * Holds form components in a vertical or horizontal arrangement and checks whether the parameter
 * values inside them are valid. The builder collects components and rejects null ones. The
 * constructor copies them into an unmodifiable list, so later builder changes never reach a built
 * group. Validation walks nested groups, expandable blocks and the group of a select's chosen
 * option.
 */
package ru.quasano.money.showcase.legacy.components.containers;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;

/**
 * Container that lays its components out in a column or in a row.
 */
public class Group extends Container {

    @NonNull
    public final Layout layout;

    /**
     * Components in display order; unmodifiable.
     */
    @NonNull
    public final List<Component> components;

    protected Group(Builder builder) {
        super(builder);
        layout = builder.layout;
        components = Collections.unmodifiableList(new ArrayList<>(builder.components));
    }

    /**
     * @return whether every control of the group, nested groups and expandable blocks included,
     * holds a valid value; a select counts the controls of its chosen option too
     */
    public boolean isValid() {
        return isValid(components);
    }

    /**
     * Stops at the first invalid control. Components that are not parameter controls, groups or
     * expandable blocks, such as paragraphs, are not checked.
     */
    private static boolean isValid(@NonNull List<Component> components) {
        for (Component component : components) {
            if (component instanceof ParameterControl) {
                ParameterControl control = (ParameterControl) component;
                if (!control.isValid()) {
                    return false;
                }
                if (control instanceof Select) {
                    Select select = (Select) control;
                    // Relies on values and options being in the same order: with values [a, b] and
                    // value b, index 1 picks options.get(1); a value not in the list gives -1, and
                    // no option group is checked.
                    int index = select.values.indexOf(select.getValue());
                    Group group = index >= 0 ? select.options.get(index).group : null;
                    if (group != null && !group.isValid()) {
                        return false;
                    }
                }
            } else if (component instanceof Group) {
                if (!((Group) component).isValid()) {
                    return false;
                }
            } else if (component instanceof Expand) {
                // Expand has no isValid of its own, so its components go straight through this
                // helper.
                if (!isValid(((Expand) component).components)) {
                    return false;
                }
            }
        }
        return true;
    }

    public enum Layout {
        VERTICAL,
        HORIZONTAL
    }

    public static class Builder extends Container.Builder {

        private Layout layout = Layout.VERTICAL;
        private final List<Component> components = new ArrayList<>();

        /**
         * A null layout keeps the vertical default.
         */
        public Builder setLayout(Layout layout) {
            this.layout = layout != null ? layout : Layout.VERTICAL;
            return this;
        }

        public Builder add(@NonNull Component component) {
            if (component == null) throw new NullPointerException("component is null");
            components.add(component);
            return this;
        }

        /**
         * Replaces the components added so far.
         */
        public Builder setComponents(@NonNull List<? extends Component> components) {
            // A null element throws after the clear, which leaves in the builder only the
            // components that came before it.
            this.components.clear();
            for (Component component : components) {
                add(component);
            }
            return this;
        }

        @Override
        public Group build() {
            return new Group(this);
        }
    }
}
