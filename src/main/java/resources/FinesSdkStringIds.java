package resources;

/**
 * Resource ids that callers read as {@code FinesSdkStringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class FinesSdkStringIds {

    public static final int autopayment_canceled = R.string.autopayment_canceled;
    public static final int autopayment_create_fail = R.string.autopayment_create_fail;
    public static final int autopayment_pending = R.string.autopayment_pending;
    public static final int autopayment_recursive_message = R.string.autopayment_recursive_message;
    public static final int autopayment_success = R.string.autopayment_success;
    public static final int autopayment_success_without_date = R.string.autopayment_success_without_date;
    public static final int billing_network_error = R.string.billing_network_error;
    public static final int error = R.string.error;
    public static final int error_spotlight_unavailable = R.string.error_spotlight_unavailable;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int no_internet = R.string.no_internet;

    private FinesSdkStringIds() {
    }
}
