package network.api.di

/**
 * Retrofit service of the fines SDK configuration endpoints, built by [ConfigApiFactory].
 */
interface ConfigApi
