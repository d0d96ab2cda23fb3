package res;

/**
 * Resource ids that callers read as {@code ImageIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class ImageIds {

    public static final int dialogBackground = R.drawable.dialog_background;
    public static final int placeholderImage = R.drawable.placeholder_image;

    private ImageIds() {
    }
}
