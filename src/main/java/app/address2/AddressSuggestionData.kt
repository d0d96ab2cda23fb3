package app.address2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.suggestions.api.model.FiasLevelType

/**
 * Сведения об адресе.
 */
data class AddressSuggestionData(
    /**
     * Почтовый индекс.
     */
    @SerializedName("postalCode") val postalCode: String?,

    /**
     * Наименование страны.
     */
    @SerializedName("country") val country: String?,

    /**
     * ISO-код страны.
     */
    @SerializedName("countryIsoCode") val countryIsoCode: String?,

    /**
     * Код ФИАС региона.
     */
    @SerializedName("regionFiasId") val regionFiasId: String?,

    /**
     * Код КЛАДР региона.
     */
    @SerializedName("regionKladrId") val regionKladrId: String?,

    /**
     * ISO-код региона.
     */
    @SerializedName("regionIsoCode") val regionIsoCode: String?,

    /**
     * Регион с типом.
     */
    @SerializedName("regionWithType") val regionWithType: String?,

    /**
     * Тип региона (сокращенная форма).
     */
    @SerializedName("regionType") val regionType: String?,

    /**
     * Тип региона (полная форма).
     */
    @SerializedName("regionTypeFull") val regionTypeFull: String?,

    /**
     * Название региона.
     */
    @SerializedName("region") val region: String?,

    /**
     * Код ФИАС района.
     */
    @SerializedName("areaFiasId") val areaFiasId: String?,

    /**
     * Код КЛАДР района.
     */
    @SerializedName("areaKladrId") val areaKladrId: String?,

    /**
     * Район с типом.
     */
    @SerializedName("areaWithType") val areaWithType: String?,

    /**
     * Тип района (сокращенная форма).
     */
    @SerializedName("areaType") val areaType: String?,

    /**
     * Тип района (полная форма).
     */
    @SerializedName("areaTypeFull") val areaTypeFull: String?,

    /**
     * Название района.
     */
    @SerializedName("area") val area: String?,

    /**
     * Код ФИАС города.
     */
    @SerializedName("cityFiasId") val cityFiasId: String?,

    /**
     * Код КЛАДР города.
     */
    @SerializedName("cityKladrId") val cityKladrId: String?,

    /**
     * Город с типом.
     */
    @SerializedName("cityWithType") val cityWithType: String?,

    /**
     * Тип города (сокращенная форма).
     */
    @SerializedName("cityType") val cityType: String?,

    /**
     * Тип города (полная форма).
     */
    @SerializedName("cityTypeFull") val cityTypeFull: String?,

    /**
     * Название города.
     */
    @SerializedName("city") val city: String?,

    /**
     * Код ФИАС района города.
     */
    @SerializedName("cityDistrictFiasId") val cityDistrictFiasId: String?,

    /**
     * Код КЛАДР района города.
     */
    @SerializedName("cityDistrictKladrId") val cityDistrictKladrId: String?,

    /**
     * Район города с типом.
     */
    @SerializedName("cityDistrictWithType") val cityDistrictWithType: String?,

    /**
     * Тип района города (сокращенная форма).
     */
    @SerializedName("cityDistrictType") val cityDistrictType: String?,

    /**
     * Тип района города (полная форма).
     */
    @SerializedName("cityDistrictTypeFull") val cityDistrictTypeFull: String?,

    /**
     * Название района города.
     */
    @SerializedName("cityDistrict") val cityDistrict: String?,

    /**
     * Код ФИАС населенного пункта.
     */
    @SerializedName("settlementFiasId") val settlementFiasId: String?,

    /**
     * Код КЛАДР населенного пункта.
     */
    @SerializedName("settlementKladrId") val settlementKladrId: String?,

    /**
     * Населенный пункт с типом.
     */
    @SerializedName("settlementWithType") val settlementWithType: String?,

    /**
     * Тип населенного пункта (сокращенная форма).
     */
    @SerializedName("settlementType") val settlementType: String?,

    /**
     * Тип населенного пункта (полная форма).
     */
    @SerializedName("settlementTypeFull") val settlementTypeFull: String?,

    /**
     * Название населенного пункта.
     */
    @SerializedName("settlement") val settlement: String?,

    /**
     * Код ФИАС улицы.
     */
    @SerializedName("streetFiasId") val streetFiasId: String?,

    /**
     * Код КЛАДР улицы.
     */
    @SerializedName("streetKladrId") val streetKladrId: String?,

    /**
     * Улица с типом.
     */
    @SerializedName("streetWithType") val streetWithType: String?,

    /**
     * Тип улицы (сокращенная форма).
     */
    @SerializedName("streetType") val streetType: String?,

    /**
     * Тип улицы (полная форма).
     */
    @SerializedName("streetTypeFull") val streetTypeFull: String?,

    /**
     * Название улицы.
     */
    @SerializedName("street") val street: String?,

    /**
     * Код ФИАС дома.
     */
    @SerializedName("houseFiasId") val houseFiasId: String?,

    /**
     * Код КЛАДР дома.
     */
    @SerializedName("houseKladrId") val houseKladrId: String?,

    /**
     * Тип дома (сокращенная форма).
     */
    @SerializedName("houseType") val houseType: String?,

    /**
     * Тип дома (полная форма).
     */
    @SerializedName("houseTypeFull") val houseTypeFull: String?,

    /**
     * Номер дома.
     */
    @SerializedName("house") val house: String?,

    /**
     * Тип корпуса (сокращенная форма).
     */
    @SerializedName("blockType") val blockType: String?,

    /**
     * Тип корпуса (полная форма).
     */
    @SerializedName("blockTypeFull") val blockTypeFull: String?,

    /**
     * Номер корпуса.
     */
    @SerializedName("block") val block: String?,

    /**
     * Тип квартиры (сокращенная форма).
     */
    @SerializedName("flatType") val flatType: String?,

    /**
     * Тип квартиры (полная форма).
     */
    @SerializedName("flatTypeFull") val flatTypeFull: String?,

    /**
     * Номер квартиры.
     */
    @SerializedName("flat") val flat: String?,

    /**
     * Абонентский ящик.
     */
    @SerializedName("postalBox") val postalBox: String?,

    /**
     * Код ФИАС.
     */
    @SerializedName("fiasId") val fiasId: String?,

    /**
     * Уровень ФИАС.
     */
    @SerializedName("fiasLevel") val fiasLevel: FiasLevelType,

    /**
     * Код КЛАДР.
     */
    @SerializedName("kladrId") val kladrId: String?,

    /**
     * Код местоположения по классификатору ОКАТО.
     */
    @SerializedName("okato") val okato: String?,

    /**
     * Код муниципального образования по классификатору ОКТМО.
     */
    @SerializedName("oktmo") val oktmo: String?,

    /**
     * Код ИФНС.
     */
    @SerializedName("taxOffice") val taxOffice: String?,

    /**
     * Код ИФНС для юридических лиц.
     */
    @SerializedName("taxOfficeEnterprise") val taxOfficeEnterprise: String?,

    /**
     * Широта.
     */
    @SerializedName("geoLatitude") val geoLatitude: Double?,

    /**
     * Долгота.
     */
    @SerializedName("geoLongitude") val geoLongitude: Double?
)
