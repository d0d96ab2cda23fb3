package styles;

/**
 * Styleable attribute arrays that callers read as {@code Styleable.name}: each field is the R
 * styleable named after it.
 */
public final class Styleable {

    public static final int[] ProgressToggleView = R.styleable.ProgressToggleView;

    private Styleable() {
    }
}
