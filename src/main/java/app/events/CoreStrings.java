/*
 * Collects string and plural resource ids from the generated R class under fixed names, covering
 * error messages and their titles, action labels and relative-time text. Each field copies one R
 * field when the class loads. Many names share one resource, while names that differ only in case
 * or separators may point to different ones, so the initializer, not the name, tells which text is
 * shown. The nested string class repeats the relative-time entries so they can be read as
 * CoreStrings.string.name. Its minutes_ago is a string id, but the top-level minutes_ago is a
 * plurals id.
 */
package app.events;

/**
 * Resource ids that callers read as {@code CoreStrings.name} (strings and plurals): each field is the R field of
 * the resource named after it.
 */
public final class CoreStrings {

    /**
     * ACTION_TEXT is R.string.action_text. It differs from errorActionText and error_action_text,
     * which both hold R.string.error_action_text.
     */
    public static final int ACTION_TEXT = R.string.action_text;
    /**
     * RETRY, Retry and retry all hold R.string.retry. core_retry, actionRetry, retryAction,
     * retry_button, tryAgain, try_again_action and action_try_again are each their own resource,
     * so changing one text leaves the others as they were.
     */
    public static final int RETRY = R.string.retry;
    public static final int Retry = R.string.retry;
    public static final int actionRetry = R.string.action_retry;
    public static final int action_authenticate = R.string.action_authenticate;
    public static final int action_close = R.string.action_close;
    public static final int action_contact_support = R.string.action_contact_support;
    public static final int action_force_authenticate = R.string.action_force_authenticate;
    public static final int action_open_site = R.string.action_open_site;
    public static final int action_open_web_page = R.string.action_open_web_page;
    public static final int action_restore_access = R.string.action_restore_access;
    public static final int action_try_again = R.string.action_try_again;
    public static final int barcodeScannerTitle = R.string.barcode_scanner_title;
    public static final int cameraPermissionDenied = R.string.camera_permission_denied;
    /**
     * This is the same resource as cameraPermissionDenied, while errorCameraPermissionDenied is a
     * separate string.
     */
    public static final int camera_permission_denied = R.string.camera_permission_denied;
    public static final int common_close = R.string.common_close;
    public static final int core_retry = R.string.core_retry;
    public static final int deny = R.string.deny;
    public static final int empty_action_title = R.string.empty_action_title;
    public static final int errorAccountAlreadyIdentified = R.string.error_account_already_identified;
    public static final int errorAccountBlocked = R.string.error_account_blocked;
    public static final int errorActionText = R.string.error_action_text;
    public static final int errorActivationRefused = R.string.error_activation_refused;
    public static final int errorActivationTooManyCards = R.string.error_activation_too_many_cards;
    /**
     * Names ending in Title hold the heading that pairs with the message field of the same stem;
     * for example, errorActivationTooManyCardsTitle pairs with errorActivationTooManyCards.
     * errorCommonTitle and errorRefusedTitle have no message field of their own stem.
     */
    public static final int errorActivationTooManyCardsTitle = R.string.error_activation_too_many_cards_title;
    public static final int errorAlreadyAccepted = R.string.error_already_accepted;
    public static final int errorAlreadyRejected = R.string.error_already_rejected;
    public static final int errorAuthorizationRejected = R.string.error_authorization_rejected;
    public static final int errorAutoRechargeAuthorizationRejected = R.string.error_auto_recharge_authorization_rejected;
    public static final int errorAutoRechargeAuthorizationRejectedTitle = R.string.error_auto_recharge_authorization_rejected_title;
    public static final int errorAutoRechargeSubscriptionRefused = R.string.error_auto_recharge_subscription_refused;
    public static final int errorAutoRechargeSubscriptionRefusedTitle = R.string.error_auto_recharge_subscription_refused_title;
    public static final int errorCameraPermissionDenied = R.string.error_camera_permission_denied;
    public static final int errorCommonTitle = R.string.error_common_title;
    public static final int errorDateTimeIsPast = R.string.error_date_time_is_past;
    public static final int errorDateTimeIsTooFar = R.string.error_date_time_is_too_far;
    public static final int errorDefault = R.string.error_default;
    public static final int errorDefaultTitle = R.string.error_default_title;
    public static final int errorExtActionRequired = R.string.error_ext_action_required;
    public static final int errorExternalStoragePermissionDenied = R.string.error_external_storage_permission_denied;
    public static final int errorIllegalParamAmount = R.string.error_illegal_param_amount;
    public static final int errorIllegalParamClientId = R.string.error_illegal_param_client_id;
    public static final int errorIllegalParamClientIdTitle = R.string.error_illegal_param_client_id_title;
    public static final int errorIllegalParamComment = R.string.error_illegal_param_comment;
    public static final int errorIllegalParamCsc = R.string.error_illegal_param_csc;
    public static final int errorIllegalParamDriverLicense = R.string.error_illegal_param_driver_license;
    public static final int errorIllegalParamMessage = R.string.error_illegal_param_message;
    public static final int errorIllegalParamProtectionCode = R.string.error_illegal_param_protection_code;
    public static final int errorIllegalParamProtectionCodeQuantity = R.string.error_illegal_param_protection_code_quantity;
    public static final int errorIllegalParamTitle = R.string.error_illegal_param_title;
    public static final int errorIllegalParamTo = R.string.error_illegal_param_to;
    public static final int errorIllegalParamVehicleRegCertificate = R.string.error_illegal_param_vehicle_reg_certificate;
    /**
     * errorIllegalParams reads R.string.error_illegal_params, while errors_illegal_params further
     * down reads a different resource whose name starts with errors, so the two are easy to
     * confuse.
     */
    public static final int errorIllegalParams = R.string.error_illegal_params;
    public static final int errorInvalidImage = R.string.error_invalid_image;
    public static final int errorInvalidImageTitle = R.string.error_invalid_image_title;
    public static final int errorInvalidRequest = R.string.error_invalid_request;
    public static final int errorInvalidRequestTitle = R.string.error_invalid_request_title;
    public static final int errorInvalidToken = R.string.error_invalid_token;
    public static final int errorLimitExceeded = R.string.error_limit_exceeded;
    public static final int errorLimitExceededIncomingTransfer = R.string.error_limit_exceeded_incoming_transfer;
    public static final int errorLimitExceededIncomingTransferTitle = R.string.error_limit_exceeded_incoming_transfer_title;
    public static final int errorLimitExceededPayment = R.string.error_limit_exceeded_payment;
    public static final int errorLimitExceededPaymentTitle = R.string.error_limit_exceeded_payment_title;
    public static final int errorLimitExceededSms = R.string.error_limit_exceeded_sms;
    public static final int errorLimitExceededSmsTitle = R.string.error_limit_exceeded_sms_title;
    public static final int errorLimitExceededTitle = R.string.error_limit_exceeded_title;
    public static final int errorLinkedPhoneRequired = R.string.error_linked_phone_required;
    /**
     * errorNetworkNotAvailable and error_code_network_not_available are different resources, as
     * are errorTechnical and error_code_technical_error.
     */
    public static final int errorNetworkNotAvailable = R.string.error_network_not_available;
    public static final int errorNetworkNotAvailableTitle = R.string.error_network_not_available_title;
    public static final int errorNotEnoughFunds = R.string.error_not_enough_funds;
    public static final int errorNotEnoughFundsTitle = R.string.error_not_enough_funds_title;
    public static final int errorPayeeNotFound = R.string.error_payee_not_found;
    public static final int errorPaymentExpired = R.string.error_payment_expired;
    public static final int errorPaymentRefused = R.string.error_payment_refused;
    public static final int errorPeriodTooLong = R.string.error_period_too_long;
    public static final int errorRefusedTitle = R.string.error_refused_title;
    public static final int errorSubtitle = R.string.error_subtitle;
    public static final int errorTechnical = R.string.error_technical;
    public static final int errorTechnicalTitle = R.string.error_technical_title;
    public static final int errorTwoFaRequired = R.string.error_two_fa_required;
    public static final int errorTwoFaRequiredTitle = R.string.error_two_fa_required_title;
    public static final int errorUnknown = R.string.error_unknown;
    public static final int errorVacationLimitExceeded = R.string.error_vacation_limit_exceeded;
    public static final int errorWelradexRefused = R.string.error_welradex_refused;
    public static final int errorWrongPaymentAuth = R.string.error_wrong_payment_auth;
    public static final int errorWrongPaymentAuthTitle = R.string.error_wrong_payment_auth_title;
    public static final int errorWrongPeriod = R.string.error_wrong_period;
    public static final int error_action = R.string.error_action;
    public static final int error_action_text = R.string.error_action_text;
    public static final int error_code_network_not_available = R.string.error_code_network_not_available;
    public static final int error_code_technical_error = R.string.error_code_technical_error;
    /**
     * error_default holds the same id as errorDefault, and error_action_text repeats
     * errorActionText, but error_action is a separate resource.
     */
    public static final int error_default = R.string.error_default;
    public static final int errors_illegal_params = R.string.errors_illegal_params;
    public static final int f = R.string.core_strings_f;
    public static final int just_now = R.string.just_now;
    /**
     * This is a plurals id, so it must be read with a count through getQuantityString.
     * string.minutes_ago below has the same name but is a plain string id, and the two cannot be
     * swapped.
     */
    public static final int minutes_ago = R.plurals.minutes_ago;
    public static final int retry = R.string.retry;
    public static final int retryAction = R.string.retry_action;
    public static final int retry_button = R.string.retry_button;
    public static final int scanTitle = R.string.scan_title;
    public static final int storagePermissionDenied = R.string.storage_permission_denied;
    /**
     * today and yesterday are separate resources from today_at and yesterday_at. Only the _at
     * forms, together with tomorrow_at and just_now, are repeated in the nested string class.
     */
    public static final int today = R.string.today;
    public static final int today_at = R.string.today_at;
    public static final int tomorrow_at = R.string.tomorrow_at;
    public static final int tryAgain = R.string.try_again;
    public static final int try_again_action = R.string.try_again_action;
    public static final int yesterday = R.string.yesterday;
    public static final int yesterday_at = R.string.yesterday_at;

    /**
     * Mirrors the shape of R.string so callers can write CoreStrings.string.today_at. Four of its
     * five fields equal the top-level fields of the same name; minutes_ago is the exception.
     */
    public static final class string {
        public static final int just_now = R.string.just_now;
        /**
         * Unlike the outer minutes_ago, this is R.string.minutes_ago and is read with getString,
         * not getQuantityString.
         */
        public static final int minutes_ago = R.string.minutes_ago;
        public static final int today_at = R.string.today_at;
        public static final int tomorrow_at = R.string.tomorrow_at;
        public static final int yesterday_at = R.string.yesterday_at;

        /**
         * The private constructor keeps the nested holder from being instantiated.
         */
        private string() {
        }
    }

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private CoreStrings() {
    }
}
