package imagepicker3

import android.view.View

/**
 * Exposes the view that an image picker holder shows.
 */
interface ViewProvider {
    val view: View
}
