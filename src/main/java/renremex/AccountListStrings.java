package renremex;

/**
 * Resource ids that callers read as {@code AccountListStrings.name} (strings): each field is the R field of
 * the resource named after it; the title is the one of opening a currency account.
 */
public final class AccountListStrings {

    public static final int emptyMessage = R.string.empty_message;
    public static final int title = R.string.account_details_open_account_dialog_title;

    private AccountListStrings() {
    }
}
