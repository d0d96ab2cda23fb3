/*
 * Enumerates the row kinds of the result details screen; blank lines group them into header rows,
 * operation rows, spacing rows and closing items such as SBP branding and the continue button.
 */
package ru.quasano.money.result.details.adapter

/**
 * Тип элемента в result screen details.
 */
public enum class DetailsResultItemType {
    LOADING_SHIMMER,
    HEADER_MAIN_BRAND,
    HEADER_MAIN_VECTOR,
    HEADER_INFO,
    HEADER_PROTECTION_CODE,
    HEADER_BUBBLE,
    HEADER_WEB_PAYMENT_CONTINUE_BUTTON,
    HEADER_BONUS,

    OPERATION_DETAIL,
    OPERATION_DETAIL_OPERATION_IDENTIFIER,
    OPERATION_TITLE,
    OPERATION_SUBTITLE,
    DIGITAL_GOOD,
    PRIMARY_OPERATION_ACTION,
    SECONDARY_OPERATION_ACTION,
    ADDITIONAL_OPERATION_ACTION,
    OFFER,

    SPACE,
    BIG_SPACE,

    SBP_BRANDING,
    CONTINUE_BUTTON
}
