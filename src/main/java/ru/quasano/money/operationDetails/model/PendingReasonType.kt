package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Типы причин отложенного статуса операции.
 */
enum class PendingReasonType {

    /** Защищен кодом. */
    @SerializedName("ProtectedBySecurityCode")
    PROTECTED_BY_SECURITY_CODE,

    /** Задержан. */
    @SerializedName("HoldForPickup")
    HOLD_FOR_PICKUP,

    /** Задержан системными лимитами. */
    @SerializedName("HoldBySystemLimits")
    HOLD_BY_SYSTEM_LIMITS
}
