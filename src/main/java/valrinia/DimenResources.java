package valrinia;

/**
 * Resource ids that callers read as {@code DimenResources.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class DimenResources {

    public static final int dividerStartPadding = R.dimen.divider_start_padding;

    private DimenResources() {
    }
}
