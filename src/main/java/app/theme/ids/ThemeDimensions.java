package app.theme.ids;

/**
 * Resource ids that callers read as {@code ThemeDimensions.name} (dimensions of the stories
 * screens): each field is the R field of the resource it names.
 */
public final class ThemeDimensions {

    public static final int horizontalMargin = R.dimen.horizontalMargin;
    public static final int storyBarHeight = R.dimen.credit_story_bar_height;

    private ThemeDimensions() {
    }
}
