/*
 * Answers a toggle observation by requesting account toggles for the keys in the given set through
 * the API bridge. It maps the single response into SupportedToggles.
 */
package com.vk.superapp.toggles

import com.vk.superapp.api.dto.account.AccountToggles
import com.vk.superapp.bridges.SuperappBridges
import com.vk.toggle.ToggleRegistry
import kotlin.random.Random
import io.reactivex.rxjava3.core.Observable

internal class FeatureSourceImpl : ToggleRegistry.FeatureObserver {

    private fun mapAccountToFeatures(accountToggles: AccountToggles): ToggleRegistry.SupportedToggles {
        // The version comes from Random.nextInt, so it can be negative and is unrelated to the
        // previous response's version.
        return ToggleRegistry.SupportedToggles(
            version = Random.nextInt(),
            toggles = accountToggles.byName.map { ToggleRegistry.Toggle(it.name, it.isEnabled, it.value) }
        )
    }

    override fun observeFeatures(features: ToggleRegistry.SupportedToggles): Observable<ToggleRegistry.SupportedToggles> {
        return SuperappBridges.api.account.getAccountToggles(features.toggles.map { it.key })
            .toObservable()
            .map(::mapAccountToFeatures)
    }
}
