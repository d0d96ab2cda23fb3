/*
 * Three subscriber info kinds; @Keep stops the shrinker from renaming the constants.
 */
package ru.quasano.sdk.fines.data.network.settings

import androidx.annotation.Keep

@Keep
internal enum class SubscriberInfoType {
    YandexUser,
    AnonymousMobileUserByEmail,
    AnonymousMobileUserByInstanceId
}
