package renremex;

/**
 * Resource ids that callers read as {@code StringRes2.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringRes2 {

    public static final int cantChangeDialogTitle = R.string.cant_change_dialog_title;
    public static final int exchangeTitle = R.string.exchange_title;
    public static final int rateChangedNegativeText = R.string.rate_changed_negative_text;
    public static final int rateChangedPositiveText = R.string.rate_changed_positive_text;
    public static final int rateChangedTitle = R.string.rate_changed_title;

    private StringRes2() {
    }
}
