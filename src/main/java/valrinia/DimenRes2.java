package valrinia;

/**
 * Resource ids that callers read as {@code DimenRes2.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class DimenRes2 {

    public static final int b = R.dimen.dimen_res2_b;
    public static final int cardCornerRadius = R.dimen.card_corner_radius;
    public static final int variantItem_padding = R.dimen.variant_item_padding;
    public static final int variantItem_size = R.dimen.variant_item_size;

    private DimenRes2() {
    }
}
