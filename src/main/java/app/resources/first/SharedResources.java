/*
 * Gathers string ids, plus one layout id, from its package's R class under the names callers read.
 * A nested string holder repeats two of those ids on R's own path.
 */
package app.resources.first;

/**
 * Resource ids that callers read as {@code SharedResources.name} (strings and layouts): each field is the R field of
 * the resource named after it.
 */
public final class SharedResources {

    /**
     * back is a string id here, while IconResources.back is a drawable id.
     */
    public static final int back = R.string.back;
    public static final int cashbacks_loading_failure = R.string.cashbacks_loading_failure;
    public static final int common_reportable_error = R.string.common_reportable_error;
    public static final int contentLayout = R.layout.content_layout;
    /**
     * defaultErrorTitle and errorDefaultTitle point to different resources, default_error_title
     * and error_default_title, so the word order picks the text.
     */
    public static final int defaultErrorTitle = R.string.default_error_title;
    public static final int err_unknown = R.string.err_unknown;
    /**
     * errorCodeDefaultTitle and error_code_default_title hold the same id. errorCodeTechnicalError
     * and error_code_technical_error below also share one id.
     */
    public static final int errorCodeDefaultTitle = R.string.error_code_default_title;
    public static final int errorCodeTechnicalError = R.string.error_code_technical_error;
    public static final int errorDefaultTitle = R.string.error_default_title;
    public static final int error_code_default_title = R.string.error_code_default_title;
    public static final int error_code_technical_error = R.string.error_code_technical_error;
    public static final int not_available = R.string.not_available;
    public static final int reload = R.string.reload;
    public static final int technical_error = R.string.technical_error;
    public static final int wallet_title = R.string.wallet_title;
    public static final int ym_error = R.string.ym_error;

    /**
     * Callers read this as SharedResources.string.err_unknown and so on. Both of its fields repeat
     * ids that top-level fields of the same names already hold.
     */
    public static final class string {
        public static final int err_unknown = R.string.err_unknown;
        public static final int error_code_default_title = R.string.error_code_default_title;

        private string() {
        }
    }

    private SharedResources() {
    }
}
