package identification.ui;

/**
 * Navigation graphs that callers read as {@code NavGraphRes.name}: each field is the R field of the
 * graph named after it.
 */
public final class NavGraphRes {

    public static final int identification_esia_navigation = identification.ui.R.navigation.identification_esia_navigation;

    private NavGraphRes() {
    }
}
