package app.res.ids2;

/**
 * Resource ids that callers read as {@code DrawableIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableIds {

    public static final int checkMark = R.drawable.check_mark;

    private DrawableIds() {
    }
}
