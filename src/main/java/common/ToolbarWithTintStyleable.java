package common;

/**
 * Styleable attributes of {@link ru.quasano.sdk.fines.presentation.widget.ToolbarWithTint}: the R
 * styleable and the index of its actions colour.
 */
public final class ToolbarWithTintStyleable {

    public static final int[] toolbarWithTintAttrs = R.styleable.ToolbarWithTint;
    public static final int toolbarWithTintActionsColor = R.styleable.ToolbarWithTint_actionsColor;

    private ToolbarWithTintStyleable() {
    }
}
