package resources;

/**
 * Resource ids that callers read as {@code PfmDrawableRes.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class PfmDrawableRes {

    public static final int circle = R.drawable.circle;

    private PfmDrawableRes() {
    }
}
