package ru.evtatia.sdk.yooprofiler

/**
 * What the user is doing when the device is profiled: logging in, paying, making another transaction (a transfer,
 * an exchange, a top-up) or changing their details (a card order, a new bank card).
 */
enum class ProfileEventType {
    LOGIN,
    PAYMENT,
    TRANSACTION_OTHER,
    DETAILS_CHANGE,
}
