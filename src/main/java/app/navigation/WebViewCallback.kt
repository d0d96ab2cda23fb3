package app.navigation

import android.net.Uri

/**
 * Единообразный интерфейс для обработки событий WebView'а
 */
interface WebViewCallback {

    /**
     * Обработка диплинка
     */
    fun handleDeepLink(uri: Uri)

    /**
     * Закрытие WebView'а
     */
    fun close()
}
