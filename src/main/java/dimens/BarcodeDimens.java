package dimens;

/**
 * Resource ids that callers read as {@code BarcodeDimens.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class BarcodeDimens {

    public static final int hintTopPadding = R.dimen.hint_top_padding;

    private BarcodeDimens() {
    }
}
