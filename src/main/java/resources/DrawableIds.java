package resources;

/**
 * Resource ids that callers read as {@code DrawableIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableIds {

    public static final int b = R.drawable.drawable_ids_b;
    public static final int c = R.drawable.drawable_ids_c;
    public static final int d = R.drawable.drawable_ids_d;
    public static final int e = R.drawable.drawable_ids_e;
    public static final int f = R.drawable.drawable_ids_f;
    public static final int g = R.drawable.drawable_ids_g;

    private DrawableIds() {
    }
}
