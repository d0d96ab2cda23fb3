package app.content

import com.google.gson.annotations.SerializedName

/**
 * Реквизиты счёта для физического лица и для организации
 */
data class AccountRequisitesResponse(
    @SerializedName("person")
    val person: AccountDetailsResponse,
    @SerializedName("organization")
    val organization: AccountDetailsResponse
)
