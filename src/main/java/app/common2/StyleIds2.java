package app.common2;

/**
 * Style resource ids of the fines screens and widgets that apply them through this holder.
 */
public final class StyleIds2 {

    /**
     * Theme of the fines activities when the caller passes none.
     */
    public static final int defaultStyle = R.style.Theme_Yoo_Money_ElectricPurple;
    public static final int photoViewerDialog = R.style.FinesPhotoViewerDialog;
    public static final int actionMenuTextAppearance = R.style.FinesActionMenuTextAppearance;
    public static final int pageCounterTextAppearance = R.style.FinesPageCounterTextAppearance;
}
