package rateme;

/**
 * Resource ids that callers read as {@code Layout.name} (layouts): each field is the R field of
 * the resource named after it.
 */
public final class Layout {

    public static final int rateController = R.layout.rate_controller;

    private Layout() {
    }
}
