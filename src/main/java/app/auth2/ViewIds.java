/*
 * Lets callers reach the package's view ids by short names without referring to R directly. Each
 * constant is read from R.id when the class is initialised. Most names are camelCase forms of
 * their resource names, while notification_container and the pa_ ids keep the resource spelling.
 * The class only holds constants.
 */
package app.auth2;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    /**
     * R here is the R class of package app.auth2, since no import names another one.
     */
    public static final int bodyText = R.id.body_text;
    public static final int captionText = R.id.caption_text;
    public static final int content = R.id.content;
    public static final int fallback = R.id.fallback;
    public static final int firstItem = R.id.first_item;
    public static final int headline = R.id.headline;
    public static final int message = R.id.message;
    public static final int negativeButton = R.id.negative_button;
    /**
     * This name keeps its underscores, unlike the camelCase names around it.
     */
    public static final int notification_container = R.id.notification_container;
    public static final int pa_confirmation = R.id.pa_confirmation;
    public static final int pa_message = R.id.pa_message;
    public static final int pa_title = R.id.pa_title;
    public static final int positiveButton = R.id.positive_button;
    public static final int primaryButton = R.id.primary_button;
    public static final int proceed = R.id.proceed;
    public static final int repeat = R.id.repeat;
    public static final int root = R.id.root;
    public static final int secondItem = R.id.second_item;
    public static final int switchItem = R.id.switch_item;
    public static final int title = R.id.title;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int topBar = R.id.top_bar;

    /**
     * Private, so no instance can be made.
     */
    private ViewIds() {
    }
}
