package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Confirmation source kinds, matched to JSON by annotation strings.
 */
enum class SourceConfirmType {
    @c_2("AppToApp")
    APP_TO_APP,

    @c_2("WebToApp")
    WEB_TO_APP,

    @c_2("MobileWebToApp")
    MOBILE_WEB_TO_APP
}
