package styleables;

import io.you.money.R;

/**
 * Styleable attributes of the credit views, read as {@code CreditStyleables.x}: the R styleables
 * (credit_attrs.xml). Index 0 of {@link #horizontalProgressView} is the inverse flag.
 */
public final class CreditStyleables {

    // CreditHorizontalProgressView
    public static final int[] horizontalProgressView = R.styleable.CreditHorizontalProgressView;

    private CreditStyleables() {
    }
}
