package res;

/**
 * Resource ids that callers read as {@code LayoutResIds.name} (layouts): each field is the R field of
 * the resource named after it.
 */
public final class LayoutResIds {

    public static final int listScreen = R.layout.list_screen;
    public static final int mainScreen = R.layout.main_screen;

    private LayoutResIds() {
    }
}
