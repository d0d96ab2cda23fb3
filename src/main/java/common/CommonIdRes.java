package common;

/**
 * Resource ids that callers read as {@code CommonIdRes.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class CommonIdRes {

    public static final int containerVisual = R.id.container_visual;
    public static final int content = R.id.content;

    private CommonIdRes() {
    }
}
