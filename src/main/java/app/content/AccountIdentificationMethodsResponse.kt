package app.content

import com.google.gson.annotations.SerializedName

/**
 * Список способов идентификации
 */
data class AccountIdentificationMethodsResponse(
    @SerializedName("methods")
    val methods: List<IdentificationMethod>,

    @SerializedName("categories")
    val categories: List<IdentificationCategory>,

    @SerializedName("regions")
    val regions: List<IdentificationRegion>,

    @SerializedName("nationalities")
    val nationalities: List<IdentificationNationality>
)
