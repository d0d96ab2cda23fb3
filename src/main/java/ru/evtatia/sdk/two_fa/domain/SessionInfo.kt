package ru.evtatia.sdk.two_fa.domain

/**
 * Sealed, so a when over sessions can list every subtype without an else branch.
 */
sealed class SessionInfo
