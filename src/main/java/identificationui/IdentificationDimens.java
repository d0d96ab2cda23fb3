package identificationui;

/**
 * Resource ids that callers read as {@code IdentificationDimens.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class IdentificationDimens {

    public static final int statusCardHeight = R.dimen.status_card_height;

    private IdentificationDimens() {
    }
}
