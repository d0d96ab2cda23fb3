package resources;

/**
 * Title string ids of an HCE transaction result, read as {@code TransactionTitles.NAME}: a payment
 * with its amount, a success and a failure.
 */
public final class TransactionTitles {

    public static final int AMOUNT = R.string.transaction_title_amount;
    public static final int SUCCESS = R.string.transaction_title_success;
    public static final int FAILURE = R.string.transaction_title_failure;

    private TransactionTitles() {
    }
}
