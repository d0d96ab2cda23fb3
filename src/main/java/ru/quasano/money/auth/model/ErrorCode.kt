/*
 * Maps server error code strings onto enum constants for Gson. Each constant is a bare name with
 * no fields, and its wire spelling lives only in its SerializedName. With Gson's default enum
 * adapter, a code missing from this list is read as null rather than failing, so callers must
 * handle a null code.
 */
package ru.quasano.money.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Machine readable error codes.
 */
enum class ErrorCode {
    /**
     * Each SerializedName is the exact wire string, and matching is by that string rather than by the
     * constant name. Renaming a constant is safe, but changing a SerializedName breaks parsing of that
     * server code.
     */
    @SerializedName("AccountNotFound")
    ACCOUNT_NOT_FOUND,
    /**
     * Gson matches by string, not by position, so inserting constants anywhere keeps parsing
     * intact, though every later ordinal shifts by one.
     */
    @SerializedName("AlreadyAuthorized")
    ALREADY_AUTHORIZED,
    @SerializedName("AuthExpired")
    AUTH_EXPIRED,
    @SerializedName("AuthRequired")
    AUTH_REQUIRED,
    @SerializedName("AuthorizationRejected")
    AUTHORIZATION_REJECTED,
    @SerializedName("ApplicationNotFound")
    APPLICATION_NOT_FOUND,
    @SerializedName("CreateTimeoutNotExpired")
    CREATE_TIMEOUT_NOT_EXPIRED,
    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,
    @SerializedName("InappropriateStatus")
    INAPPROPRIATE_STATUS,
    @SerializedName("InsufficientFunds")
    INSUFFICIENT_FUNDS,
    @SerializedName("InvalidAnswer")
    INVALID_ANSWER,
    @SerializedName("InvalidContext")
    INVALID_CONTEXT,
    @SerializedName("OperationNotSupported")
    OPERATION_NOT_SUPPORTED,
    @SerializedName("OrderExpired")
    ORDER_EXPIRED,
    @SerializedName("OrderRefused")
    ORDER_REFUSED,
    @SerializedName("PartialRefundNotAllowed")
    PARTIAL_REFUND_NOT_ALLOWED,
    @SerializedName("PayerNotFound")
    PAYER_NOT_FOUND,
    @SerializedName("RecipientAccountClosed")
    RECIPIENT_ACCOUNT_CLOSED,
    @SerializedName("SessionExceeded")
    SESSION_EXCEEDED,
    @SerializedName("SessionExpired")
    SESSION_EXPIRED,
    @SerializedName("SessionDoesNotExist")
    SESSION_DOES_NOT_EXISTS,
    @SerializedName("ScopeIsEmpty")
    SCOPE_IS_EMPTY,
    @SerializedName("ScopeUndefined")
    SCOPE_UNDEFINED,
    @SerializedName("UnsupportedAuthType")
    UNSUPPORTED_AUTH_TYPE,
    @SerializedName("VerifyAttemptsExceeded")
    VERIFY_ATTEMPTS_EXCEEDED,
    @SerializedName("AmountRemainderTooLow")
    AMOUNT_REMAINDER_TOO_LOW,
    /**
     * "IllegalHeader" and "IllegalHeaders" are distinct wire strings, so the singular and plural
     * constants cannot be merged without losing one of the codes.
     */
    @SerializedName("IllegalHeader")
    ILLEGAL_HEADER,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
    /**
     * The same singular and plural split as the header pair, here for parameters.
     */
    @SerializedName("IllegalParameter")
    ILLEGAL_PARAMETER,
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("IntervalTooLarge")
    INTERVAL_TOO_LARGE,
    @SerializedName("OrderDuplication")
    ORDER_DUPLICATION,
    @SerializedName("PersonalInfoRequired")
    PERSONAL_INFO_REQUIRED,
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("RequestStateUnknown")
    REQUEST_STATE_UNKNOWN,
    @SerializedName("InvalidLogin")
    INVALID_LOGIN,
    @SerializedName("IllegalSignature")
    ILLEGAL_SIGNATURE,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("InstrumentNotAllowed")
    INSTRUMENT_NOT_ALLOWED,
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("MethodNotAllowed")
    METHOD_NOT_ALLOWED,
    @SerializedName("OperationForbidden")
    OPERATION_FORBIDDEN,
    @SerializedName("ParameterNotAllowed")
    PARAMETER_NOT_ALLOWED,
    @SerializedName("RecipientNotAllowed")
    RECIPIENT_NOT_ALLOWED,
    @SerializedName("SourceNotAllowed")
    SOURCE_NOT_ALLOWED,
    /**
     * Any SerializedName added here must differ from every other one, because two constants
     * sharing a wire string leave only one of them reachable when Gson parses.
     */
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
