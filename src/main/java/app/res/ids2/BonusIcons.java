package app.res.ids2;

/**
 * Resource ids that callers read as {@code BonusIcons.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class BonusIcons {

    public static final int icon = R.drawable.icon;

    private BonusIcons() {
    }
}
