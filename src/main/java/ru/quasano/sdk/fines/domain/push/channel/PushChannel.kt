/*
 * Each push channel carries a string key; @Keep stops code shrinking from removing or renaming
 * them.
 */
package ru.quasano.sdk.fines.domain.push.channel

import androidx.annotation.Keep

/**
 * Push channels and their keys.
 */
@Keep
enum class PushChannel(val key: String) {
    EVTATIA_WALLET("EvtatiaWallet"),
    EVTATIA_FINES("EvtatiaFines"),
    NAVIGATOR("YandexNavigator")
}
