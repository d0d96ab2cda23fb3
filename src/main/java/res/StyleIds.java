package res;

/**
 * Resource ids that callers read as {@code StyleIds.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class StyleIds {

    public static final int styleAutoPayDialog = R.style.style_auto_pay_dialog;

    private StyleIds() {
    }
}
