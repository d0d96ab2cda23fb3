package app.bank

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import ru.quasano.money.banks.model.Background
import ru.quasano.money.core.utils.Language

/**
 * Gson fills these private fields by their serialized names; the getters are read-only, and any
 * field absent from the JSON stays null.
 */
class Bank {

    @SerializedName("background")
    private var background: Background? = null

    @SerializedName("bins")
    private var bins: List<String>? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("logo")
    private var logo: BankLogo? = null

    @SerializedName("name")
    private var name: LocalizedName? = null

    @SerializedName("sbpBankId")
    private var sbpBankId: String? = null

    fun getBackground(): Background? {
        return background
    }

    fun getBins(): List<String>? {
        return bins
    }

    fun getId(): String? {
        return id
    }

    fun getLogo(): BankLogo? {
        return logo
    }

    fun getName(): LocalizedName? {
        return name
    }

    fun getSbpBankId(): String? {
        return sbpBankId
    }

    class BankLogo {

        @SerializedName("card")
        private var card: String? = null

        @SerializedName("circle")
        private var circle: String? = null

        @SerializedName("color")
        private var color: String? = null

        @SerializedName("list")
        private var list: String? = null

        @DrawableRes
        fun getCardResId(resources: Resources, packageName: String): Int {
            return resolveByNameOrDefault(resources, packageName, card, "banks_unknown_card")
        }

        @DrawableRes
        fun getCircleResId(resources: Resources, packageName: String): Int {
            // Returns -1 when there is no circle name, so callers must check for that before using
            // the id.
            return if (circle != null) resolveByName(
                resources,
                packageName,
                circle!!
            ) else -1
        }

        @DrawableRes
        fun getColorResId(resources: Resources, packageName: String): Int {
            // Without a color name this falls back to the card drawable, which is itself replaced
            // by "banks_unknown_card" when empty.
            return if (color != null) resolveByName(
                resources,
                packageName,
                color!!
            ) else getCardResId(resources, packageName)
        }

        @DrawableRes
        fun getListResId(resources: Resources, packageName: String): Int {
            return resolveByNameOrDefault(resources, packageName, list, "banks_unknown_list")
        }

        companion object {

            @DrawableRes
            private fun resolveByName(
                res: Resources,
                packageName: String,
                name: String?
            ): Int {
                return resolveByNameOrDefault(res, packageName, name, null)
            }

            /**
             * Разрешить ресурс
             *
             * @param res          resources
             * @param packageName  имя пакета
             * @param name         имя файла
             * @param default      имя файла для подстановки, если имя файла пустое
             * @return идентификатор ресурса
             */
            @DrawableRes
            private fun resolveByNameOrDefault(
                res: Resources,
                packageName: String,
                name: String?,
                default: String?
            ): Int {
                // getIdentifier returns 0 when no drawable matches; with both name and default
                // empty or null the result is that same 0 rather than an exception.
                return res.getIdentifier(
                    if (name.isNullOrEmpty()) default else name,
                    "drawable",
                    packageName
                )
            }
        }
    }

    class LocalizedName {

        @SerializedName("en")
        private var english: String? = null

        @SerializedName("ru")
        private var russian: String? = null

        fun getLocalized(): String? {
            // Any language other than Russian falls back to English, and the result is null when
            // that translation is absent.
            return if (Language.getDefault() === Language.RUSSIAN) russian else english
        }
    }
}
