package common;

/**
 * Theme attribute that holds the default style of
 * {@link ru.quasano.sdk.fines.presentation.widget.ToolbarWithTint}.
 */
public final class ToolbarWithTintAttrs {

    public static final int toolbarWithTintStyle = R.attr.toolbarWithTintStyle;

    private ToolbarWithTintAttrs() {
    }
}
