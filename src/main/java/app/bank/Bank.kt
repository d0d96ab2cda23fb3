/*
 * Models one bank as Gson reads it from JSON: card background, BIN prefixes, ids, logo names and a
 * name in two languages. BankLogo turns the stored drawable names into resource ids through
 * Resources.getIdentifier in the given package, and each getter has its own fallback.
 * LocalizedName picks the Russian or English name by the app's default language.
 */
package app.bank

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import ru.quasano.money.banks.model.Background
import ru.quasano.money.core.utils.Language

/**
 * Gson fills these fields by their serialized names; the setters are private, so the properties are
 * read-only. Every entry of jsons/banks.json carries background, bins, logo and name; id and
 * sbpBankId stay null when absent.
 */
class Bank {

    @SerializedName("background")
    lateinit var background: Background
        private set

    @SerializedName("bins")
    lateinit var bins: List<String>
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("logo")
    lateinit var logo: BankLogo
        private set

    @SerializedName("name")
    lateinit var name: LocalizedName
        private set

    @SerializedName("sbpBankId")
    var sbpBankId: String? = null
        private set

    class BankLogo {

        @SerializedName("card")
        private var card: String? = null

        @SerializedName("circle")
        private var circle: String? = null

        @SerializedName("color")
        private var color: String? = null

        @SerializedName("list")
        private var list: String? = null

        /**
         * A null or empty card name falls back to the banks_unknown_card drawable, and a name with
         * no matching drawable gives 0, as getIdentifier returns.
         */
        @DrawableRes
        fun getCardResId(resources: Resources, packageName: String): Int {
            return resolveByNameOrDefault(resources, packageName, card, "banks_unknown_card")
        }

        /**
         * Only a null circle yields -1. An empty string reaches resolveByName with no default and
         * yields 0, so callers may see either value when there is no circle.
         */
        @DrawableRes
        fun getCircleResId(resources: Resources, packageName: String): Int {
            return if (circle != null) resolveByName(
                resources,
                packageName,
                circle!!
            ) else -1
        }

        /**
         * A null color falls back to the card resolution, so color null with card empty ends at
         * banks_unknown_card. An empty color gives 0 instead.
         */
        @DrawableRes
        fun getColorResId(resources: Resources, packageName: String): Int {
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
                // For example, an empty name with default banks_unknown_list resolves to
                // banks_unknown_list. An empty name with a null default leaves nothing to look up,
                // and the next line returns 0.
                val resolved = if (name.isNullOrEmpty()) default else name
                if (resolved.isNullOrEmpty()) return 0
                return res.getIdentifier(
                    resolved,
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

        /**
         * There is no cross-language fallback: in Russian mode a missing ru entry returns null
         * even when en is set, and any other language reads en.
         */
        val value: String?
            get() = if (Language.getDefault() === Language.RUSSIAN) russian else english
    }
}
