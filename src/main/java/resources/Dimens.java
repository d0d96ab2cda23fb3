package resources;

/**
 * Resource ids that callers read as {@code Dimens.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class Dimens {

    public static final int frameHeight = R.dimen.frame_height;
    public static final int frameWidth = R.dimen.frame_width;

    private Dimens() {
    }
}
