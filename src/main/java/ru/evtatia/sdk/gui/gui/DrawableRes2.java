package ru.evtatia.sdk.gui.gui;

/**
 * Drawables of the design system, read as {@code DrawableRes2.x}: each field is the R field of the
 * same name (gui_gui_drawables.xml, plain color drawables); the shrunk ones are
 * gui_gui_DrawableRes2_x.
 */
public final class DrawableRes2 {

    public static final int addIcon = R.drawable.addIcon;
    // A bitmap, not the color placeholder barcodeIcon: the card editor's scan action paints it through painterResource.
    public static final int barcodeIcon = R.drawable.ic_card_barcode_m;
    public static final int bonusesIcon = R.drawable.bonusesIcon;
    public static final int cardForeground = R.drawable.cardForeground;
    public static final int checkIcon = R.drawable.checkIcon;
    public static final int checkedIcon = R.drawable.checkedIcon;
    public static final int dialogBackground = R.drawable.dialogBackground;
    public static final int empty_state_image = R.drawable.empty_state_image;
    public static final int enabledItemIcon = R.drawable.enabledItemIcon;
    public static final int errorStateIcon = R.drawable.errorStateIcon;
    // A bitmap, not the color placeholder icBack: the compose back icon paints it through painterResource.
    public static final int icBack = R.drawable.ic_back;
    public static final int ic_done_share_24 = R.drawable.ic_done_share_24;
    public static final int ic_empty_state = R.drawable.ic_empty_state;
    public static final int ic_navigation = R.drawable.ic_navigation;
    public static final int ic_ok_m = R.drawable.ic_ok_m;
    public static final int ic_placeholder = R.drawable.ic_placeholder;
    public static final int ic_selected = R.drawable.ic_selected;
    public static final int ic_start_state = R.drawable.ic_start_state;
    public static final int icon = R.drawable.icon;
    public static final int leftImageBackground = R.drawable.leftImageBackground;
    public static final int linkPlaceholder = R.drawable.linkPlaceholder;
    public static final int navigation_icon = R.drawable.navigation_icon;
    public static final int no_content = R.drawable.no_content;
    public static final int photoPlaceholder = R.drawable.photoPlaceholder;
    public static final int selectedIcon = R.drawable.selectedIcon;
    public static final int selectedMark = R.drawable.selectedMark;
    public static final int swapButtonBackground = R.drawable.swapButtonBackground;
    public static final int B = R.drawable.gui_gui_DrawableRes2_B;
    public static final int E = R.drawable.gui_gui_DrawableRes2_E;
    public static final int G = R.drawable.gui_gui_DrawableRes2_G;
    public static final int H = R.drawable.gui_gui_DrawableRes2_H;
    public static final int K = R.drawable.gui_gui_DrawableRes2_K;
    public static final int M = R.drawable.gui_gui_DrawableRes2_M;
    public static final int N = R.drawable.gui_gui_DrawableRes2_N;
    public static final int Q = R.drawable.gui_gui_DrawableRes2_Q;
    public static final int x = R.drawable.gui_gui_DrawableRes2_x;

    private DrawableRes2() {
    }
}
