package cameraresources;

/**
 * Resource ids that callers read as {@code ColorRes2.name}: each field is the R field of the
 * resource named after it (scannerLayout: the scanner screen's overlay layout).
 */
public final class ColorRes2 {

    public static final int scannerLayout = R.layout.scanner_layout;

    private ColorRes2() {
    }
}
