package com.vk.auth.ui.fastlogin

import com.vk.auth.commonerror.CommonApiErrorHandler

/**
 * The view doubles as the API error handler for fast login requests.
 */
interface FastLoginView: CommonApiErrorHandler {

    /**
     * Перезагрузить данные для режима быстрой авторизации
     * @param forceLoadUsers Нужно ли принудительно загрузить пользователей.
     * @param showLoader Нужно ли показать лоадинг во время загрузки
     */
    fun reload(forceLoadUsers: Boolean, showLoader: Boolean = true)

}
