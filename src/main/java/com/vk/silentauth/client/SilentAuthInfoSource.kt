package com.vk.silentauth.client

/**
 * Where the auth library takes the silent auth infos from: a provider that also keeps the infos
 * it last received and can refresh them.
 */
interface SilentAuthInfoSource : UpdatableSilentAuthInfoProvider
