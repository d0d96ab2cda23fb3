/*
 * View model contract for the image picker: the UI sends events in and observes state as LiveData.
 */
package imagepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quasano.money.images.picker.ImagePickerEvent
import ru.quasano.money.images.picker.ImagePickerState

abstract class ImagePickerViewModel : ViewModel() {

    abstract val state: LiveData<ImagePickerState>

    abstract fun handleEvent(event: ImagePickerEvent)
}
