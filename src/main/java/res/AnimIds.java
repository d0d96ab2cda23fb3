package res;

/**
 * Resource ids that callers read as {@code AnimIds.name} (animations): each field is the R field of
 * the resource named after it.
 */
public final class AnimIds {

    public static final int common_activity_settle_out = R.anim.common_activity_settle_out;

    private AnimIds() {
    }
}
