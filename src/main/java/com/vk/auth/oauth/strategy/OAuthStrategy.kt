package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Стратегия определенного способа авторизации с заданными параметрами.
 *
 * Для каждого способа авторизации существует своя стратегия.
 */
interface OAuthStrategy {
    /**
     * Начать авторизацию определенным способом с заданными параметрами/
     */
    fun startAuth(activity: Activity, args: Bundle?)

    /**
     * Обработать результат активити.
     *
     * @return false, если result не интересует данную стратегию
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Получить auth code нужный для выполнения авторизации
     */
    fun onSuccess(code: String, codeVerifier: String? = null)

    /**
     * Получить данные об ошибке авторизации
     */
    fun onError(errorText: String)
}
