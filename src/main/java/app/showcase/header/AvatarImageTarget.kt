/*
 * Hands an account's avatar to onAvatarSet as a Drawable. load either shows a placeholder at once,
 * for the default avatar URL, or asks ImageLoader for a square avatarSize image. This object is
 * that image's target and receives onPrepareLoad and onBitmapLoaded.
 */
package app.showcase.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import card.mcbp.DisplayItem
import io.you.money.R
import ru.quasano.money.images.loader.ImageLoader

class AvatarImageTarget(
    context: Context,
    private val account: DisplayItem,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val avatarSize: Int = context.resources.getDimension(R.dimen.list_item_icon_size).toInt(),
    private val isProfile: Boolean = false,
    private val onAvatarSet: (Drawable) -> Unit,
) : ImageLoader.ImageTarget {

    private val context = context.applicationContext
    private val imageLoader: ImageLoader = ImageLoader.getImageLoader(context)

    private fun isDefaultAvatar(account: DisplayItem): Boolean {
        // A null description never counts as the default avatar. The suffix match ignores case.
        return account.description?.endsWith(DEFAULT_AVATAR_URL_POSTFIX, ignoreCase = true) == true
    }

    fun load() {
        if (isDefaultAvatar(account)) {
            onPrepareLoad()
        } else {
            // The description is used as the image URL. Loading is asynchronous, and the result
            // arrives through the callbacks below.
            imageLoader.loadUrl(account.description)
                .resize(avatarSize, avatarSize)
                .into(this)
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        onAvatarSet(BitmapDrawable(context.resources, bitmap))
    }

    /**
     * Picks the profile or the generic placeholder using isProfile. requireNotNull throws if the
     * drawable resolves to null.
     */
    override fun onPrepareLoad() {
        if (isProfile) {
            onAvatarSet(requireNotNull(ContextCompat.getDrawable(context, R.drawable.ym_indie_avatar_profile)))
        } else {
            onAvatarSet(requireNotNull(ContextCompat.getDrawable(context, R.drawable.ym_indie_avatar_default)))
        }
    }

    companion object {
        private const val DEFAULT_AVATAR_URL_POSTFIX = "get-yapic/0/0-0/normal"
    }

}
