package res;

/**
 * Resource ids that callers read as {@code Colors.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class Colors {

    public static final int accent = R.color.accent;

    private Colors() {
    }
}
