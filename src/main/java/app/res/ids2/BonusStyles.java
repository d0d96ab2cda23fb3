package app.res.ids2;

/**
 * Resource ids that callers read as {@code BonusStyles.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class BonusStyles {

    public static final int fullScreenDialogAnimation = R.style.full_screen_dialog_animation;

    private BonusStyles() {
    }
}
