package res;

/**
 * Layout resource ids that callers read as {@code Layouts.name}: each field is the R field of the
 * layout named after it.
 */
public final class Layouts {

    public static final int camera_overlay = R.layout.camera_overlay;
    public static final int qr_code_shadow = R.layout.qr_code_shadow;

    private Layouts() {
    }
}
