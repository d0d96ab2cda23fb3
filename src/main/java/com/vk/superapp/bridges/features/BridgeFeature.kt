package com.vk.superapp.bridges.features

/**
 * Интерфейс для фичи, использующей фичу бриджей
 */
public interface BridgeFeature
