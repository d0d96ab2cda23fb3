package app.resource

import app.source.ImageSource
import coil.decode.DataSource

/**
 * Successful [FetchResult] when the resource being fetched is an [ImageSource].
 *
 * @see DrawableResult
 * @param source The fetched [ImageSource].
 * @param mimeType The MIME type of the fetched image.
 * @param dataSource The data source that the image was loaded from.
 */
internal class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult() {

    /**
     * Results are equal when source, MIME type and data source match, regardless of instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
                source == other.source &&
                mimeType == other.mimeType &&
                dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null MIME type contributes 0, which keeps the hash consistent with equals.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
