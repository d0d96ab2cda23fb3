package ru.quasano.money.showcase.legacy.components;

/**
 * Element of a showcase form: either a container of other elements or a control the user sees.
 */
public abstract class Component {

    protected Component(Builder builder) {
        if (builder == null) throw new NullPointerException("builder is null");
    }

    /**
     * Base builder of the form elements. Setters of the base builders return the base type, so a
     * chain ending in one of them gives a {@link Component}; callers cast it to the concrete type.
     */
    public abstract static class Builder {
        public abstract Component build();
    }
}
