package pfmresources;

/**
 * Resource ids that callers read as {@code PfmDrawableRes.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class PfmDrawableRes {

    public static final int item_link_icon = R.drawable.item_link_icon;

    private PfmDrawableRes() {
    }
}
