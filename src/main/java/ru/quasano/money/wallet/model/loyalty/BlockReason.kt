/*
 * Reasons for a block in the loyalty model, each bound to its JSON string by SerializedName.
 * BlockReasonTypeAdapter returns SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED whenever reading a
 * value throws. That constant therefore also serves as the fallback for failed reads.
 */
package ru.quasano.money.wallet.model.loyalty

import com.google.gson.annotations.SerializedName

enum class BlockReason {
    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,
    @SerializedName("PassportScanRequired")
    PASSPORT_SCAN_REQUIRED,
    @SerializedName("IdentificationRequiredPassportIssues")
    IDENTIFICATION_REQUIRED_PASSPORT_ISSUES,
    @SerializedName("NoAlternativeAuthorization")
    NO_ALTERNATIVE_AUTHORIZATION,
    /**
     * This is the adapter's fallback value. Renaming or removing it changes what failed reads
     * produce.
     */
    @SerializedName("SuspiciousActivitySupportContactRequired")
    SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
    @SerializedName("InvalidPassportData")
    INVALID_PASSPORT_DATA,
    @SerializedName("UnauthorizedAccess")
    UNAUTHORIZED_ACCESS,
    @SerializedName("SuspiciousActivityIdentificationRequired")
    SUSPICIOUS_ACTIVITY_IDENTIFICATION_REQUIRED,
    @SerializedName("SuspiciousFinancialActivitySupportContactRequired")
    SUSPICIOUS_FINANCIAL_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
    @SerializedName("FraudWithRecurrentPayments")
    FRAUD_WITH_RECURRENT_PAYMENTS,
    @SerializedName("ClamantFraudWithRecurrentPayments")
    CLAMANT_FRAUD_WITH_RECURRENT_PAYMENTS
}
