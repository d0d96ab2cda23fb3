package com.vk.superapp.sessionmanagment.api.domain.repository

/**
 * Маркерный интерфейс, который реализуют репозитории сессий.
 */
interface SessionRepositoryTag
