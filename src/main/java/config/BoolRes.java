package config;

/**
 * Resource ids that callers read as {@code BoolRes.name} (booleans): each field is the R field of
 * the resource named after it.
 */
public final class BoolRes {

    public static final int showCloseButton = R.bool.show_close_button;

    private BoolRes() {
    }
}
