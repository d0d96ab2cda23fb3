package resources;

/**
 * Resource ids that callers read as {@code PfmColorRes.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class PfmColorRes {

    public static final int selectedBackground = R.color.selected_background;
    public static final int selectedImage = R.color.selected_image;
    public static final int unselectedBackground = R.color.unselected_background;
    public static final int unselectedImage = R.color.unselected_image;

    private PfmColorRes() {
    }
}
