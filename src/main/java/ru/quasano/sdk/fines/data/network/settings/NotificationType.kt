/*
 * Six notification kinds; @Keep stops the shrinker from renaming the constants.
 */
package ru.quasano.sdk.fines.data.network.settings

import androidx.annotation.Keep

@Keep
internal enum class NotificationType {
    Email,
    Phone,
    InstanceId,
    PushNavigator,
    PushFines,
    PushWallet
}
