/*
 * Converts one fetched entry, a document plus reference and auto-payment status, into the domain
 * Subscription, and compares entries by all three fields.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.domain.subscription.model.Subscription

internal class SubscribedDocument (@SerializedName("document") var document: DocumentDto? = null,
                                   @SerializedName("reference") var reference: String? = null,
                                   @SerializedName("autoPaymentStatus") var autoPaymentStatus: String? = null) {


    /**
     * Only the exact strings DriverLicense and RegistrationCertificate map to a type. Any other
     * value, including a null document, throws IllegalArgumentException, which fetchSubscriptions
     * catches to drop the entry.
     */
    fun toSubscription(): Subscription {
        val type = when (document?.type) {
            "DriverLicense" -> Subscription.Type.DRIVER_LICENSE
            "RegistrationCertificate" -> Subscription.Type.REGISTRATION_CERT
            else -> throw IllegalArgumentException("unknown document type")
        }
        // A missing synonym is passed as an empty string, while a missing value throws
        // IllegalStateException. Auto payment counts as on only for the exact string Enabled, so
        // null or any other status gives false.
        return Subscription(type,
                document?.synonym ?: "",
        document?.value ?: throw IllegalStateException("must have value"),
        autoPaymentStatus == "Enabled",
        reference)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribedDocument) return false

        if (document != other.document) return false
        if (reference != other.reference) return false
        if (autoPaymentStatus != other.autoPaymentStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = document?.hashCode() ?: 0
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (autoPaymentStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubscribedDocument(document=$document, reference=$reference, autoPaymentStatus=$autoPaymentStatus)"
    }
}
