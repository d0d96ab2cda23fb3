/*
 * Holds optional detail fields (location, date, article codes, coordinates), each null unless set.
 * The nested Builder collects them one at a time and build() turns them into the immutable value.
 */
package fines.di2

import java.util.Date

data class AdditionalInfo(
        val location: String? = null,
        val date: Date? = null,
        val article: String? = null,
        val articleCodeWithDetails: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
) {
    /**
     * Each setter uses apply, so it returns this same builder and calls can chain in any order.
     * build() passes the current values into a new AdditionalInfo, and the builder can still be
     * changed and built again afterwards.
     */
    data class Builder ( private var location : String? = null,
    private var date : Date? = null,
    private var article : String? = null,
    private var articleCodeWithDetails : String? = null,
    private var latitude : Double? = null,
    private var longitude : Double? = null ) {
        fun setArticle( article: String? ) = apply  { this.article = article  }
        fun setArticleCodeWithDetails( articleCodeWithDetails: String? ) = apply  { this.articleCodeWithDetails = articleCodeWithDetails }
        fun build() = AdditionalInfo( location, date, article, articleCodeWithDetails, latitude, longitude )
        fun setDate ( date: Date? ) = apply  { this.date = date }
        fun setLatitude( latitude: Double? ) = apply  { this.latitude = latitude }
        fun setLocation( location: String? ) = apply  { this.location = location }
        fun setLongitude( longitude: Double? ) = apply  { this.longitude = longitude }
    }

}
