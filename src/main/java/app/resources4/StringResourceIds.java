/*
 * Gathers six string resource ids as public static fields: three from the auth strings and three
 * for the NFC promo (action, title, warning).
 */
package app.resources4;

public final class StringResourceIds {

    /**
     * The first three field names are generic, so the resource name on the right is the only sign
     * of which text each one holds.
     */
    public static final int firstStringId = R.string.auth_account_of_company;
    public static final int secondStringId = R.string.auth_sign_in_different_id;
    public static final int thirdStringId = R.string.auth_error_disconnect_mail;
    public static final int nfcPromoAction = R.string.nfc_promo_action;
    public static final int nfcPromoTitle = R.string.nfc_promo_title;
    public static final int nfcPromoWarning = R.string.nfc_promo_warning;
}
