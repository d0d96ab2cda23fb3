package photopicker

import android.net.Uri

/**
 * Состояние выбранной фотографии для отображения
 */
sealed class PhotoState {
    /**
     * Выбор фото ещё не производился
     */
    object Idle : PhotoState() {
        /**
         * Prints the simple class name instead of the default with identity hash.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Изображение выбрано и может быть отображено
     */
    data class ImageLoaded(val photoUri: Uri) : PhotoState()

    /**
     * Выбранное изображение сброшено
     */
    object Cleared : PhotoState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Не удалось загрузить фотографию
     */
    object Failed : PhotoState() {
        override fun toString(): String = javaClass.simpleName
    }

}
