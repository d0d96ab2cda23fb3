/*
 * Declares a public PlaceholderBridge implementation with an empty body, adding no members or
 * overrides.
 */
package com.vk.superapp.bridges

public class EmptySuperappBridge : PlaceholderBridge
