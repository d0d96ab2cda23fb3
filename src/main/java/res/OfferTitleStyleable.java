package res;

/**
 * Styleable attributes of the offer title widget {@link ru.quasano.money.offers.widgets.OfferTitleTextView}:
 * the R styleable and the index of its largest text size.
 */
public final class OfferTitleStyleable {
    public static final int[] ATTRS = R.styleable.OfferTitleTextView;
    public static final int MAX_TEXT_SIZE = R.styleable.OfferTitleTextView_maxTextSize;

    private OfferTitleStyleable() {
    }
}
