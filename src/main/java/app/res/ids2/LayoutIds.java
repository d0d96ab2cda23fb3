/*
 * Holds layout ids of the app.res.ids2 R class for input fields, suggestions, showcase buttons and
 * text rows. It shares the simple name LayoutIds with app.res.LayoutIds, and the imported package
 * decides which fields exist.
 */
package app.res.ids2;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    public static final int checkBoxField = R.layout.check_box_field;
    /**
     * dialog_selection, suggestion_item and suggestions keep the resource spelling, unlike the
     * camelCase fields around them.
     */
    public static final int dialog_selection = R.layout.dialog_selection;
    public static final int iconTextInput = R.layout.icon_text_input;
    public static final int keyValueRow = R.layout.key_value_row;
    public static final int showcaseButton = R.layout.showcase_button;
    public static final int singleLinearLayout = R.layout.single_linear_layout;
    public static final int suggestion_item = R.layout.suggestion_item;
    public static final int suggestions = R.layout.suggestions;
    public static final int textBodyView = R.layout.text_body_view;
    public static final int textInputView = R.layout.text_input_view;
    public static final int textItem = R.layout.text_item;
    public static final int topBarScroll = R.layout.top_bar_scroll;

    private LayoutIds() {
    }
}
