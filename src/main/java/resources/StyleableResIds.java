package resources;

/**
 * Styleable attributes that callers read as {@code StyleableResIds.name}: the R styleable and its indexes.
 */
public final class StyleableResIds {

    public static final int[] SbpBrandingView = R.styleable.SbpBrandingView;
    public static final int labelText = R.styleable.SbpBrandingView_labelText;

    private StyleableResIds() {
    }
}
