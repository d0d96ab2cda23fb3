/*
 * Keeps string resource ids for auth code as static final ints, each copied from one R.string
 * field under a name of this class's own, with nothing computed or changed at runtime.
 */
package app.auth2;

/**
 * Resource ids that callers read as {@code AuthStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class AuthStrings {

    public static final int EMERGENCY_MESSAGE = R.string.emergency_message;
    public static final int EMERGENCY_TITLE = R.string.emergency_title;
    public static final int PASSWORD_MESSAGE = R.string.password_message;
    public static final int PASSWORD_TITLE = R.string.password_title;
    public static final int SMS_MESSAGE = R.string.sms_message;
    public static final int SMS_TITLE = R.string.sms_title;
    public static final int TOTP_MESSAGE = R.string.totp_message;
    public static final int TOTP_TITLE = R.string.totp_title;
    /**
     * The naming style changes here: the upper-case fields end, and from here on each field is the
     * R.string name in camel case or kept in snake case, as in accessDeniedError reading
     * access_denied_error.
     */
    public static final int accessDeniedError = R.string.access_denied_error;
    public static final int auth_repeat = R.string.auth_repeat;
    public static final int auth_wallet_enrollment_offer = R.string.auth_wallet_enrollment_offer;
    public static final int cancelAction = R.string.cancel_action;
    public static final int defaultEmailNotFoundError = R.string.default_email_not_found_error;
    public static final int externalErrorTitle = R.string.external_error_title;
    public static final int invalidAnswerError = R.string.invalid_answer_error;
    public static final int invalidPassportTokenError = R.string.invalid_passport_token_error;
    public static final int invalidPhoneNumberError = R.string.invalid_phone_number_error;
    public static final int logoutDialogButton = R.string.logout_dialog_button;
    public static final int logoutDialogMessage = R.string.logout_dialog_message;
    public static final int logoutDialogTitle = R.string.logout_dialog_title;
    public static final int paymentAuthFallbackTitle = R.string.payment_auth_fallback_title;
    public static final int technicalError = R.string.technical_error;

    /**
     * Private so that no instance can be made; the class only holds static fields.
     */
    private AuthStrings() {
    }
}
