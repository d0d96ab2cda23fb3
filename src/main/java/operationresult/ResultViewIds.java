package operationresult;

/**
 * Resource ids that callers read as {@code ResultViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ResultViewIds {

    public static final int container = R.id.container;
    public static final int details = R.id.details;
    public static final int icon = R.id.icon;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int transactionId = R.id.transaction_id;
    public static final int value = R.id.value;

    private ResultViewIds() {
    }
}
