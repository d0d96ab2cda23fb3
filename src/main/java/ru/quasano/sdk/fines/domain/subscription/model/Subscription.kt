/*
 * Describes one document subscription by type, title, number, auto-payment flag and optional
 * reference, and maps each type to a fixed label string.
 */
package ru.quasano.sdk.fines.domain.subscription.model

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class Subscription(
    val type: Type,
    val title: String,
    val number: String,
    val autoPaymentEnabled: Boolean = false,
    val reference: String? = null
) : Serializable {

    enum class Type { REGISTRATION_CERT, DRIVER_LICENSE }

    companion object {

        @JvmStatic
        fun getTypeLabel(subscription: Subscription): String {
            // The when covers both enum values with no else, so adding a Type fails to compile
            // until it gets a label here.
            return when (subscription.type) {
                Type.REGISTRATION_CERT -> "RegistrationCertificate"
                Type.DRIVER_LICENSE -> "DriverLicense"
            }
        }
    }
}
