package ru.evtatia.sdk.gui.gui;

/**
 * View ids of the design system's views, read as {@code GuiLibResources.x}: each field is the R id
 * of the same name (gui_gui_ids.xml); the snackbar's text and action are those of Material's snackbar.
 */
public final class GuiLibResources {

    public static final int bookmarkLayout = R.id.bookmarkLayout;
    public static final int dialog_gui_container = R.id.dialog_gui_container;
    public static final int error_container = R.id.error_container;
    public static final int inProgressAnimation = R.id.inProgressAnimation;
    public static final int layout = R.id.layout;
    public static final int leftIconContainer = R.id.leftIconContainer;
    public static final int resultAnimation = R.id.resultAnimation;
    public static final int rightIconContainer = R.id.rightIconContainer;
    public static final int root = R.id.root;
    public static final int shoppingCardImage = R.id.shoppingCardImage;
    public static final int shoppingCardTitle = R.id.shoppingCardTitle;
    public static final int snackbarAction = com.google.android.material.R.id.snackbar_action;
    public static final int snackbarText = com.google.android.material.R.id.snackbar_text;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;

    private GuiLibResources() {
    }
}
