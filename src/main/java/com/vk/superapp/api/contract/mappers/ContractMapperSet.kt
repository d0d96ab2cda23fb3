/*
 * Bundles a SentinelHolder and an ImageMapper as private constructor fields.
 */
package com.vk.superapp.api.contract.mappers

class ContractMapperSet(
    private val commonMapper: SentinelHolder,
    private val imageMapper: ImageMapper,
)
