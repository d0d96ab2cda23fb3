package ui.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * A `Target` to provide callbacks for loading progress.
 */
interface DrawableTarget {

    /**
     * Called when the request completed successfully.
     */
    @MainThread
    fun onSuccess(result: Drawable?) {}

    /**
     * Called if the request failed.
     */
    @MainThread
    fun onError(error: Drawable?) {}

    /**
     * Called before the request starts executing.
     */
    @MainThread
    fun onPlaceholder(placeholder: Drawable?) {}

}
