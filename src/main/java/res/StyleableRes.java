/*
 * Pairs each styleable array with its attribute indexes; an index is a position in the TypedArray
 * obtained with its own array, not an attribute id.
 */
package res;

/**
 * Styleable attributes of the cards widgets {@link ru.quasano.money.cards.widget.CardNumberInputView}
 * and {@link ru.quasano.money.cards.widget.InteractiveScrollView}: the R styleables and their indexes.
 */
public final class StyleableRes {
    public static final int[] cardNumberInputView = R.styleable.CardNumberInputView;
    /**
     * These field names differ from the attribute names: this one reads panTextSize, and MaxLength
     * and MaxPanLength are two separate attributes, panMaxLength and maxPanLength.
     */
    public static final int cardNumberInputViewTextSize = R.styleable.CardNumberInputView_panTextSize;
    public static final int cardNumberInputViewMaxLength = R.styleable.CardNumberInputView_panMaxLength;
    public static final int cardNumberInputViewFocusOnCreate = R.styleable.CardNumberInputView_panFocusOnCreate;
    public static final int cardNumberInputViewMaxPanLength = R.styleable.CardNumberInputView_maxPanLength;
    /**
     * interactiveScrollViewLocked indexes only into this array, not into cardNumberInputView.
     */
    public static final int[] interactiveScrollView = R.styleable.InteractiveScrollView;
    public static final int interactiveScrollViewLocked = R.styleable.InteractiveScrollView_scrollLocked;

    private StyleableRes() {
    }
}
