/*
 * Holds a set of string values read by Gson from one JSON object. Each property is bound through
 * @SerializedName to a key spelled exactly like the property, so a Kotlin property can be renamed
 * without changing the JSON it reads. Most values are declared non-null, while some, including
 * version and versionName, may be null. If Gson builds the object, it does not go through the
 * Kotlin constructor, so a key missing from the JSON can leave even a non-null property null.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover every property, so two configs differing
 * in any single string compare unequal. The null defaults on version and versionName only apply
 * when the class is built from Kotlin code, where callers may then omit both arguments. All other
 * parameters must be passed explicitly, in declaration order if given positionally.
 */
data class ResourcesConfig(
    @SerializedName("cashbackPointsExclusion")
    val cashbackPointsExclusion: String,
    @SerializedName("identificationApply")
    val identificationApply: String,
    @SerializedName("identificationByMail")
    val identificationByMail: String,
    @SerializedName("wireTransfer")
    val wireTransfer: String,
    @SerializedName("paymentsWithPoints")
    val paymentsWithPoints: String,
    @SerializedName("paymentsWithPointsWorkTime")
    val paymentsWithPointsWorkTime: String,
    @SerializedName("fundraiseEmailInvoice")
    val fundraiseEmailInvoice: String,
    @SerializedName("legal")
    val legal: String,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String,
    @SerializedName("qrKeyInfo")
    val qrKeyInfo: String,
    @SerializedName("refillWithSber")
    val refillWithSber: String,
    @SerializedName("refillWithMobile")
    val refillWithMobile: String,
    @SerializedName("refillAllMethods")
    val refillAllMethods: String,
    @SerializedName("support")
    val support: String,
    @SerializedName("bonusPartners")
    val bonusPartners: String,
    @SerializedName("inviteLink")
    val inviteLink: String,
    @SerializedName("creditPartialPage")
    val creditPartialPage: String,
    @SerializedName("security")
    val security: String,
    @SerializedName("inviteFriendLink")
    val inviteFriendLink: String,
    @SerializedName("osagoCalculatorLink")
    val osagoCalculatorLink: String?,
    @SerializedName("chooseMonthCategoriesLegalTerms")
    val chooseMonthCategoriesLegalTerms: String?,
    @SerializedName("brabeNorTerms")
    val brabeNorTerms: String?,
    @SerializedName("brabeNorInfo")
    val brabeNorInfo: String?,
    @SerializedName("findInn")
    val findInn: String?,
    @SerializedName("taxServiceFeedback")
    val taxServiceFeedback: String?,
    @SerializedName("personalDataSupport")
    val personalDataSupport: String?,
    @SerializedName("loyaltyLegalTerms")
    val loyaltyLegalTerms: String?,
    @SerializedName("backitRules")
    val backitRules: String?,
    @SerializedName("transferTariffs")
    val transferTariffs: String,
    @SerializedName("depositPoints")
    val depositPoints: String?,
    @SerializedName("fundraise")
    val fundraise: String?,
    @SerializedName("stickerInfo")
    val stickerInfo: String?,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("versionName")
    val versionName: String? = null
)
