package actions

import android.net.Uri

/**
 * Действие, обрабатывающее [Uri].
 */
interface DataAction {

    /**
     * Выполнить действие.
     */
    fun perform()

    /**
     * Обрабатываемая ссылка.
     */
    val data: Uri?
}
