/*
 * Loads android.resource URIs for the Coil image loader: the Factory accepts only that scheme, and
 * fetch takes the package from the authority and a numeric resource id from the last path segment.
 * XML resources are inflated as drawables, with vectors rasterized to bitmaps; any other file is
 * streamed raw with its density.
 */
package app.resource

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options as LoadOptions
import coil.size.pxOrElse
import okio.buffer
import okio.source

/**
 * A [Fetcher] that maps `android.resource://` [Uri]s to a drawable or an image source.
 *
 * The resource id is read from the last path segment of the [Uri].
 */
internal class AndroidResourceFetcher(
    private val data: Uri,
    private val options: LoadOptions
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Resolve the package and resource id from the Uri.
        val author = data.authority.takeIf { it?.isNotBlank() == true } ?: throwInvalidUri(data)
        // A last segment that is not an integer, such as icon, makes the fetch throw
        // IllegalStateException.
        val resId = data.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(data)

        val context = options.context

        // Load the resources for the Uri.
        val resources = if (author == context.packageName) {
            context.resources
        } else {
            // The package manager throws NameNotFoundException when the named package is not
            // installed.
            context.packageManager.getResourcesForApplication(author)
        }

        // Determine the MIME type.
        val value = TypedValue()
        // resolveRefs is true, so value.string holds the resource's file path.
        resources.getValue(resId, value, true)
        val fileName = value.string.subSequence(value.string.lastIndexOf('/'), value.string.length).toString()
        // For res/drawable/icon.xml the name is /icon.xml, the extension xml and the MIME type
        // text/xml; a name without a dot gives an empty extension and a null MIME type, which
        // takes the raw branch.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', ""))

        // Load the drawable or raw resource.
        return if (mimeType == XML) {
            // Own drawables use AppCompatResources; another package's drawables use its Resources
            // with the caller's theme.
            var drawable = if (author == context.packageName) {
                checkNotNull(AppCompatResources.getDrawable(context, resId))
            } else {
                checkNotNull(ResourcesCompat.getDrawable(resources, resId, context.theme))
            }
            val isVector = drawable is VectorDrawable || drawable is VectorDrawableCompat
            // Drawables that need a bitmap are rasterized with the requested options.
            if (isVector) {
                // Each side is the requested size, else the intrinsic size, else 512; an intrinsic
                // width of -1 with no requested width gives 512.
                val bitmap = drawable.toBitmap(
                    options.size.width.pxOrElse { drawable.intrinsicWidth.takeIf { it > 0 } ?: 512 },
                    options.size.height.pxOrElse { drawable.intrinsicHeight.takeIf { it > 0 } ?: 512 },
                    options.config
                )
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            // isSampled is true only for rasterized vectors; other XML drawables pass through
            // unchanged.
            DrawableResult(drawable = drawable, isSampled = isVector, dataSource = DataSource.DISK)
        } else {
            val typedValue = TypedValue()
            val source = resources.openRawResource(resId, typedValue).source().buffer()
            // The density is read after openRawResource fills typedValue, and it goes into the
            // metadata.
            val density = typedValue.density
            SourceResult(
                source = ImageSource(
                    source = source,
                    context = context,
                    metadata = ResourceMetadata(
                        packageName = author,
                        resId = resId,
                        density = density
                    )
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }


    private fun throwInvalidUri(data: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $data")
    }

    internal class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: LoadOptions, imageLoader: ImageLoader): Fetcher? {
            // Returning null tells the image loader this factory does not handle the Uri.
            if (!isAndroidResource(data)) return null
            return AndroidResourceFetcher(data, options)
        }

        private fun isAndroidResource(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }

    companion object {
        private const val XML = "text/xml"
    }
}
