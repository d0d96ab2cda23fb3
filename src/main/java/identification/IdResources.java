package identification;

/**
 * Resource ids that callers read as {@code IdResources.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdResources {

    public static final int action_esia_personal_data = R.id.action_esia_personal_data;
    public static final int back = R.id.back;
    public static final int bottom_action_menu = R.id.bottom_action_menu;
    public static final int content_container = R.id.content_container;
    public static final int nav_host = R.id.nav_host;
    public static final int next = R.id.next;
    public static final int reload = R.id.reload;
    public static final int state_flipper = R.id.state_flipper;
    public static final int top_bar = R.id.top_bar;

    private IdResources() {
    }
}
