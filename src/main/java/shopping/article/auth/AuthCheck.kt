package shopping.article.auth

import app.res.ids.LoadResult

/**
 * Проверка статуса авторизации пользователя
 */
interface AuthCheck {

    /**
     * Returns Empty on success and Fail on error; suspends while checking.
     */
    suspend fun checkAuth(): LoadResult
}
