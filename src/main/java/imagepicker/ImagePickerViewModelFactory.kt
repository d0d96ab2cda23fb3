/*
 * Builds the image picker view model for ViewModelProvider, wiring in the Async scheduler and a
 * MediaStore recent-image source over the given content resolver.
 */
package imagepicker

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import media.images.MediaStoreRecentImageSource
import ru.quasano.money.core.utils.Async
import ru.quasano.money.images.picker.ImagePickerViewModelImpl

class ImagePickerViewModelFactory(
    private val contentResolver: ContentResolver
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact abstract class only; any other requested class, including a subclass,
        // throws.
        return if (modelClass == ImagePickerViewModel::class.java) {
            ImagePickerViewModelImpl(Async.getScheduler(), MediaStoreRecentImageSource(contentResolver)) as T
        } else {
            throw IllegalStateException("not find ViewModel")
        }
    }
}
