package app.theme.ids;

/**
 * Resource ids that callers read as {@code Dimens.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class Dimens {

    public static final int cardHeight = R.dimen.card_height;
    public static final int cardWidth = R.dimen.card_width;

    private Dimens() {
    }
}
