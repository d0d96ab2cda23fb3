package app.auth2;

/**
 * Layouts of the settings and header screens that callers read as {@code LayoutResources.name}:
 * each field is the R field of the layout named after it.
 */
public final class LayoutResources {

    public static final int headerButtons = R.layout.header_buttons;
    public static final int settingsScreen = R.layout.settings_screen;

    private LayoutResources() {
    }
}
