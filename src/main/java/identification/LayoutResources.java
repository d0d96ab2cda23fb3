package identification;

/**
 * Layouts that callers read as {@code LayoutResources.name}: each field is the R field of the layout
 * named after it.
 */
public final class LayoutResources {

    public static final int identification_esia_activity = R.layout.identification_esia_activity;
    public static final int identification_esia_authorization_fragment = R.layout.identification_esia_authorization_fragment;

    private LayoutResources() {
    }
}
