package ru.quasano.money.auth.model

import serialization.JsonName

/**
 * Machine readable error codes.
 */
enum class ErrorCode {
    /**
     * Each JsonName is the exact wire string, and matching is by that string rather than by the
     * constant name. Renaming a constant is safe, but changing a JsonName breaks parsing of that
     * server code.
     */
    @JsonName("AccountNotFound")
    ACCOUNT_NOT_FOUND,
    @JsonName("AlreadyAuthorized")
    ALREADY_AUTHORIZED,
    @JsonName("AuthExpired")
    AUTH_EXPIRED,
    @JsonName("AuthRequired")
    AUTH_REQUIRED,
    @JsonName("AuthorizationRejected")
    AUTHORIZATION_REJECTED,
    @JsonName("ApplicationNotFound")
    APPLICATION_NOT_FOUND,
    @JsonName("CreateTimeoutNotExpired")
    CREATE_TIMEOUT_NOT_EXPIRED,
    @JsonName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,
    @JsonName("InappropriateStatus")
    INAPPROPRIATE_STATUS,
    @JsonName("InsufficientFunds")
    INSUFFICIENT_FUNDS,
    @JsonName("InvalidAnswer")
    INVALID_ANSWER,
    @JsonName("InvalidContext")
    INVALID_CONTEXT,
    @JsonName("OperationNotSupported")
    OPERATION_NOT_SUPPORTED,
    @JsonName("OrderExpired")
    ORDER_EXPIRED,
    @JsonName("OrderRefused")
    ORDER_REFUSED,
    @JsonName("PartialRefundNotAllowed")
    PARTIAL_REFUND_NOT_ALLOWED,
    @JsonName("PayerNotFound")
    PAYER_NOT_FOUND,
    @JsonName("RecipientAccountClosed")
    RECIPIENT_ACCOUNT_CLOSED,
    @JsonName("SessionExceeded")
    SESSION_EXCEEDED,
    @JsonName("SessionExpired")
    SESSION_EXPIRED,
    /**
     * The constant name ends in "EXISTS" while the wire string is "SessionDoesNotExist". Keep both
     * as they are, because callers use the constant.
     */
    @JsonName("SessionDoesNotExist")
    SESSION_DOES_NOT_EXISTS,
    @JsonName("ScopeIsEmpty")
    SCOPE_IS_EMPTY,
    @JsonName("ScopeUndefined")
    SCOPE_UNDEFINED,
    @JsonName("UnsupportedAuthType")
    UNSUPPORTED_AUTH_TYPE,
    @JsonName("VerifyAttemptsExceeded")
    VERIFY_ATTEMPTS_EXCEEDED,
    @JsonName("AmountRemainderTooLow")
    AMOUNT_REMAINDER_TOO_LOW,
    @JsonName("IllegalHeader")
    ILLEGAL_HEADER,
    /**
     * The singular and plural forms are separate codes from the server and must not be merged.
     */
    @JsonName("IllegalHeaders")
    ILLEGAL_HEADERS,
    @JsonName("IllegalParameter")
    ILLEGAL_PARAMETER,
    @JsonName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @JsonName("IntervalTooLarge")
    INTERVAL_TOO_LARGE,
    @JsonName("OrderDuplication")
    ORDER_DUPLICATION,
    @JsonName("PersonalInfoRequired")
    PERSONAL_INFO_REQUIRED,
    @JsonName("SyntaxError")
    SYNTAX_ERROR,
    @JsonName("RequestStateUnknown")
    REQUEST_STATE_UNKNOWN,
    @JsonName("InvalidLogin")
    INVALID_LOGIN,
    @JsonName("IllegalSignature")
    ILLEGAL_SIGNATURE,
    @JsonName("InvalidToken")
    INVALID_TOKEN,
    @JsonName("InstrumentNotAllowed")
    INSTRUMENT_NOT_ALLOWED,
    @JsonName("InvalidScope")
    INVALID_SCOPE,
    @JsonName("MethodNotAllowed")
    METHOD_NOT_ALLOWED,
    @JsonName("OperationForbidden")
    OPERATION_FORBIDDEN,
    @JsonName("ParameterNotAllowed")
    PARAMETER_NOT_ALLOWED,
    @JsonName("RecipientNotAllowed")
    RECIPIENT_NOT_ALLOWED,
    @JsonName("SourceNotAllowed")
    SOURCE_NOT_ALLOWED,
    @JsonName("TechnicalError")
    TECHNICAL_ERROR
}
