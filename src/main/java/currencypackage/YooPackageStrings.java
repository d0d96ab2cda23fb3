package currencypackage;

/**
 * Resource ids that callers read as {@code YooPackageStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class YooPackageStrings {

    public static final int multi_currency_available_informer_title = R.string.multi_currency_available_informer_title;
    public static final int multi_currency_unavailable_informer_title = R.string.multi_currency_unavailable_informer_title;

    private YooPackageStrings() {
    }
}
