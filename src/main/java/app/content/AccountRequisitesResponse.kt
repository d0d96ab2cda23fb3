package app.content

import json.SerializedName

/**
 * Реквизиты счёта для физического лица и для организации
 */
data class AccountRequisitesResponse(
    @SerializedName("person")
    val person: AccountDetailsResponse,
    @SerializedName("organization")
    val organization: AccountDetailsResponse
)
