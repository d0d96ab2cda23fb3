package pfmresources;

/**
 * Resource ids that callers read as {@code PfmColorRes.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class PfmColorRes {

    public static final int amountColor = R.color.amount_color;
    public static final int neutralCategory = R.color.neutral_category;

    private PfmColorRes() {
    }
}
