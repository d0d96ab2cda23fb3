package common;

/**
 * Theme attribute that holds the default style of
 * {@link ru.quasano.sdk.fines.presentation.widget.ToolbarWithTint}.
 */
public final class AutoPaymentOperation {

    public static final int toolbarWithTintStyle = R.attr.toolbarWithTintStyle;

    private AutoPaymentOperation() {
    }
}
