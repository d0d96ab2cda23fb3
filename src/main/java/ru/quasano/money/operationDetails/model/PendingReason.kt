package ru.quasano.money.operationDetails.model

import android.os.Parcelable

/**
 * Причина отложенного статуса операции.
 */
sealed class PendingReason : Parcelable {

    /** Тип причины. */
    abstract val type: PendingReasonType?
}
