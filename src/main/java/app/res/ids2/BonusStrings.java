package app.res.ids2;

/**
 * Resource ids that callers read as {@code BonusStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class BonusStrings {

    public static final int bonusDefault = R.string.bonus_default;
    public static final int bonusEarning = R.string.bonus_earning;
    public static final int bonusMultiple = R.string.bonus_multiple;
    public static final int error_results_not_found = R.string.error_results_not_found;
    public static final int navigation_description = R.string.navigation_description;
    public static final int organization_liquidating = R.string.organization_liquidating;
    public static final int sbpLabel = R.string.sbp_label;
    public static final int status_liquidated = R.string.status_liquidated;
    public static final int title = R.string.title;

    private BonusStrings() {
    }
}
