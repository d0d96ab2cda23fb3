package com.vk.stat.storage

import com.google.gson.JsonObject
import com.vk.stat.utils.EventPlatform
import com.vk.stat.utils.EventData

/**
 * Интерфейс хранилища эвентов
 */
interface EventStorage {

    /**
     * Данные хранилища
     * @param data
     * @param indexes
     * @param obsoleteIndexes
     * @param hitLimit
     */
    data class StorageData(
        val data: List<JsonObject>? = null,
        val indexes: List<Int>? = null,
        val obsoleteIndexes: ArrayList<Int>? = null,
        val hitLimit: Boolean = false
    )

    /**
     * Сборсить данные в хранилище
     * @param important
     * @param isProduct
     */
    fun flush(important: Boolean, isProduct: Boolean)

    /**
     * Сохранить данные
     * @param important
     * @param isProduct
     * @param eventData
     */
    fun save(important: Boolean, isProduct: Boolean, eventData: EventData)

    /**
     * Загрузить данные
     * @param important
     * @param isProduct
     * @param platform
     * @return данные хранилища
     */
    fun load(
        important: Boolean,
        isProduct: Boolean,
        platform: EventPlatform?
    ): StorageData

    /**
     * Сохранить данные в коллекцию
     * @param important
     * @param isProduct
     * @param data
     */
    fun store(important: Boolean, isProduct: Boolean, data: StorageData)

    /**
     * Удалить данные
     */
    fun clear()
}
