/*
 * Names the transfer strings with fields that copy their resource names exactly, prefixes
 * included: the me2me_status_details ones lack the transfer_ prefix that the others carry.
 */
package res;

/**
 * Resource ids that callers read as {@code TransferUiStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class TransferUiStrings {

    /**
     * Renaming or removing a string resource fails the build on its line here, so each field has
     * to change together with its resource.
     */
    public static final int me2me_status_details_canceled_informer_message = R.string.me2me_status_details_canceled_informer_message;
    public static final int me2me_status_details_canceled_subtitle = R.string.me2me_status_details_canceled_subtitle;
    public static final int me2me_status_details_pending_title = R.string.me2me_status_details_pending_title;
    public static final int transfer_error_no_applications = R.string.transfer_error_no_applications;
    /**
     * Fields stay in alphabetical order by resource name, so a new string goes where its name
     * sorts.
     */
    public static final int transfer_me2me_status_details_title_amount = R.string.transfer_me2me_status_details_title_amount;
    public static final int transfer_me2me_status_details_title_from_bank = R.string.transfer_me2me_status_details_title_from_bank;
    public static final int transfer_me2me_status_details_title_message = R.string.transfer_me2me_status_details_title_message;
    public static final int transfer_me2me_status_details_title_status = R.string.transfer_me2me_status_details_title_status;
    public static final int transfer_me2me_status_wait_for_accept = R.string.transfer_me2me_status_wait_for_accept;
    public static final int transfer_status_canceled = R.string.transfer_status_canceled;
    public static final int transfer_status_pending = R.string.transfer_status_pending;

    private TransferUiStrings() {
    }
}
