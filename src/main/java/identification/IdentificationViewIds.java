package identification;

/**
 * Resource ids that callers read as {@code IdentificationViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdentificationViewIds {

    public static final int STATE_FLIPPER = R.id.state_flipper;
    public static final int WEB_VIEW = R.id.web_view;

    private IdentificationViewIds() {
    }
}
