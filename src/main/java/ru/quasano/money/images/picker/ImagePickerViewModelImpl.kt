/*
 * Drives an image picker through handleEvent and publishes every result as an ImagePickerState on
 * state via postValue. Loading builds the item list on a background runner. Selecting an item
 * either toggles it or asks for the camera or the gallery, and confirming turns the selected items
 * into a URI list. Selection and confirm both read the current Images state, so they take effect
 * only after a load has been delivered.
 */
package ru.quasano.money.images.picker

import androidx.lifecycle.MutableLiveData
import media.images.RecentImageSource
import imagepicker2.ImageListItem
import imagepicker.ImagePickerViewModel
import app.common.action.Runners

class ImagePickerViewModelImpl(
    private val executors: Runners,
    private val repository: RecentImageSource
) : ImagePickerViewModel() {

    override val state: MutableLiveData<ImagePickerState> = MutableLiveData()

    private fun showCamera() {
        state.postValue(ImagePickerState.OpenCamera)
    }

    private fun showGallery() {
        state.postValue(ImagePickerState.OpenGallery)
    }

    private fun onItemSelected(item: ImageListItem) {
        when (item) {
            is ImageListItem.ImageItem -> toggleSelection(item)
            is ImageListItem.AddButton -> showGallery()
            is ImageListItem.Placeholder -> showCamera()
        }
    }

    /**
     * Reads state.value, which holds only values already delivered from postValue; if that value
     * isn't Images, for example after Confirm, the tap is ignored. Items match on both uri and
     * filePath.
     */
    private fun toggleSelection(item: ImageListItem.ImageItem) {
        val current = state.value
        if (current is ImagePickerState.Images) {
            val updated = current.images.map {
                if (it is ImageListItem.ImageItem && it.uri == item.uri && it.filePath == item.filePath) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            }
            state.postValue(ImagePickerState.Images(updated))
        }
    }

    private fun loadImages() {
        executors.backgroundRunner
            .invoke {
                val result: MutableList<ImageListItem> = repository.loadRecentImages().map {
                    ImageListItem.ImageItem(it.first, it.second, false)
                }.toMutableList()

                // Two recent images give [Placeholder, image, image, AddButton], with both images
                // unselected.
                result.add(0, ImageListItem.Placeholder)
                result.add(ImageListItem.AddButton)
                state.postValue(ImagePickerState.Images(result))
            }
    }

    override fun handleEvent(event: ImagePickerEvent) {
        when (event) {
            is ImagePickerEvent.LoadImages -> loadImages()
            is ImagePickerEvent.SelectItem -> onItemSelected(event.item)
            is ImagePickerEvent.Confirm -> {
                val images = state.value
                if (images is ImagePickerState.Images) {
                    // Keeps the selected ImageItems in list order; if none are selected, an empty
                    // SelectImages is still posted.
                    val result = images.images.mapNotNull {
                        if (it is ImageListItem.ImageItem && it.isSelected) {
                            it.uri
                        } else null
                    }
                    state.postValue(ImagePickerState.SelectImages(result))
                }
            }
        }
    }
}
