package styleables;

import io.you.money.R;

/**
 * Styleable attributes of the credit views, read as {@code CreditStyleables.x}: the R styleables
 * (s7credit_attrs.xml). Index 0 of {@link #horizontalProgressView} is the inverse flag.
 */
public final class CreditStyleables {

    // CreditHorizontalProgressView
    public static final int[] horizontalProgressView = R.styleable.s7credit_HorizontalProgressView;

    private CreditStyleables() {
    }
}
