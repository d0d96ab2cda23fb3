package ru.quasano.money.showcase.model

import com.google.gson.annotations.SerializedName

/**
 * Reference to a showcase (payment form) as the catalogue lists it: the showcase id, its title and
 * what is needed to open its first step. Gson reads it from the catalogue and search answers;
 * Java callers read the fields directly.
 */
class ShowcaseReference private constructor(builder: Builder) {

    /**
     * Showcase id.
     */
    @JvmField
    @SerializedName("id")
    val scid: Long = builder.scid

    @JvmField
    @SerializedName("title")
    val title: String = requireNotNull(builder.title) { "title is null" }

    /**
     * Place of the showcase in a list, a lower index ranks higher; null when not ranked.
     */
    @JvmField
    @SerializedName("top")
    val topIndex: Int? = builder.topIndex

    /**
     * Address the parameters of the first step are sent to; null when the showcase is opened by
     * its id.
     */
    @JvmField
    @SerializedName("url")
    val url: String? = builder.url

    /**
     * Parameters the first step is opened with; null when there are none.
     */
    @JvmField
    @SerializedName("params")
    val params: Map<String, String>? = builder.params?.let { java.util.Collections.unmodifiableMap(LinkedHashMap(it)) }

    /**
     * Format of the showcase form; null when unknown.
     */
    @JvmField
    @SerializedName("format")
    val format: Format? = builder.format

    /**
     * Bonus operations the showcase allows; null when it says nothing about bonuses.
     */
    @JvmField
    @SerializedName("bonus_points")
    val bonusPoints: Array<BonusOperationType>? = builder.bonusPoints

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseReference) return false
        return scid == other.scid &&
            title == other.title &&
            topIndex == other.topIndex &&
            url == other.url &&
            params == other.params &&
            format == other.format &&
            bonusPoints.contentEquals(other.bonusPoints)
    }

    override fun hashCode(): Int {
        var result = scid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (topIndex ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (bonusPoints?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowcaseReference(scid=$scid, title=$title, topIndex=$topIndex, url=$url, " +
            "params=$params, format=$format, bonusPoints=${bonusPoints?.contentToString()})"
    }

    /**
     * Format of the showcase form. Stored by ordinal in the database: constants keep their order.
     */
    enum class Format {
        @SerializedName("json")
        JSON
    }

    /**
     * Bonus operation a showcase allows: spending bonuses on the payment or earning them.
     */
    enum class BonusOperationType {
        @SerializedName("spending")
        SPENDING,

        @SerializedName("earning")
        EARNING
    }

    class Builder {
        internal var scid: Long = 0
            private set
        internal var title: String? = null
            private set
        internal var topIndex: Int? = null
            private set
        internal var url: String? = null
            private set
        internal var params: Map<String, String>? = null
            private set
        internal var format: Format? = null
            private set
        internal var bonusPoints: Array<BonusOperationType>? = null
            private set

        fun setScid(scid: Long): Builder = apply { this.scid = scid }

        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setTopIndex(topIndex: Int?): Builder = apply { this.topIndex = topIndex }

        fun setUrl(url: String?): Builder = apply { this.url = url }

        fun setParams(params: Map<String, String>?): Builder = apply { this.params = params }

        fun setFormat(format: Format?): Builder = apply { this.format = format }

        fun setBonusPoints(bonusPoints: Array<BonusOperationType>?): Builder =
            apply { this.bonusPoints = bonusPoints }

        /**
         * @throws IllegalArgumentException if no title is set
         */
        fun create(): ShowcaseReference = ShowcaseReference(this)
    }
}
