/*
 * Sealed parent of parcelable informers, each carrying a priority and a Type.
 */
package ru.quasano.money.informer.domain

import android.os.Parcelable

sealed class InformerModel : Parcelable {
    abstract val priority: Int

    abstract val type: Type

    /**
     * Some value strings differ from their names, such as POS_CREDIT and pos_credit_overdue. The
     * informers parcel the name, not the value.
     */
    enum class Type(val value: String) {
        WALLET_BLOCKED("wallet_blocked"),
        FULL_IDENTIFICATION_CONFIRMATION("full_identification_confirmation"),
        PERIODIC_IDENTIFICATION_CONFIRMATION("periodic_identification_confirmation"),
        SBER_ID_PERSONAL_DATA("sber_id_personal_data"),
        OPEN_PENDING_CONFIRMATIONS("open_pending_confirmations"),
        SUPPORT("support"),
        UNCOMPLETED_TRANSFERS("uncompleted_transfers"),
        POS_CREDIT("pos_credit_overdue"),
        CHAT("chat"),
        OTP_PUSH_CODE("one_time_password")
    }
}
