/*
 * Exposes one layout resource id, R.layout.activity_pin_activation, as a static field.
 */
package garterel.di;

public final class LayoutIds {
    public static final int layoutId = R.layout.activity_pin_activation;
}
