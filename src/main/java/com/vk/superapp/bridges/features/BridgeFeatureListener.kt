/*
 * Empty interface with no members, so it declares no behaviour of its own.
 */
package com.vk.superapp.bridges.features

public interface BridgeFeatureListener
