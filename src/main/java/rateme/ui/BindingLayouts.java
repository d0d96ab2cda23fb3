package rateme.ui;

/**
 * Resource ids that callers read as {@code BindingLayouts.name} (layouts): each field is the R field of
 * the resource named after it.
 */
public final class BindingLayouts {

    public static final int constraintScreen = R.layout.constraint_screen;

    public static final int formScreen = R.layout.form_screen;

    public static final int frameForm = R.layout.frame_form;

    public static final int primaryButton = R.layout.primary_button;

    private BindingLayouts() {
    }
}
