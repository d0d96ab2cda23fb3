package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.vk.dto.common.id.UserId

/**
 * Репозиторий для работы с таблицей AccountManager
 */
interface AccountManagerRepository {

    /**
     * Тип нашего аккаунта
     */
    val accountType: String

    /**
     * This is the system AccountManager that implementations use to store accounts.
     */
    val accountManager: AccountManager

    /**
     * The context supplies the package name when accounts of this type are filtered to this app.
     */
    val context: Context

    /**
     * Получить данные из таблицы
     */
    fun getAuthData(): List<AccountManagerData>

    /**
     * Обновить данные в таблице
     */
    fun updateAccount(data: AccountManagerData): Account?

    /**
     * Удалить данные из таблицы
     */
    fun removeAccount(userId: UserId): Boolean

    /**
     * Создать аккаунт
     */
    fun createAccount(data: AccountManagerData): Account?
}
