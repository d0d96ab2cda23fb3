package cameraresources;

/**
 * Resource ids that callers read as {@code ColorRes2.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class ColorRes2 {

    public static final int scannerLayout = R.color.scanner_layout;

    private ColorRes2() {
    }
}
