package identification;

/**
 * Layout of the web screen that links the wallet to a Google account: a state flipper
 * ({@link IdentificationViewIds#STATE_FLIPPER}) holding the web view ({@link IdentificationViewIds#WEB_VIEW})
 * as its content and a progress bar as its progress state.
 */
public final class IdentificationLayout {

    public static final int layoutRes = R.layout.link_google_fragment;

    private IdentificationLayout() {
    }
}
