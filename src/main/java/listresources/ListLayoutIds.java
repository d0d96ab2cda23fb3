package listresources;

/**
 * Resource ids that callers read as {@code ListLayoutIds.name} (layouts): each field is the R field of
 * the resource named after it.
 */
public final class ListLayoutIds {

    public static final int listScreen = R.layout.list_screen;

    private ListLayoutIds() {
    }
}
