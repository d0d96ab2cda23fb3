package showcaseres;

/**
 * Resource ids that callers read as {@code WindowAnimationIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class WindowAnimationIds {

    public static final int resId = R.id.res_id;

    private WindowAnimationIds() {
    }
}
