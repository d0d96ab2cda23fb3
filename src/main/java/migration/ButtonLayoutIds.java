package migration;

/**
 * Layout resource ids that the button bindings of app.ui.buttons inflate, read as
 * {@code ButtonLayoutIds.name}: each field is the R field of the layout named after it.
 */
public final class ButtonLayoutIds {

    public static final int progressContent = R.layout.progress_content;
    public static final int titledButton = R.layout.titled_button;

    private ButtonLayoutIds() {
    }
}
