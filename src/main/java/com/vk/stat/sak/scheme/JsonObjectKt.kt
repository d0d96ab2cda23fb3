/*
 * Reads members by name; a missing or mismatched member throws.
 */
package com.vk.stat.sak.scheme

import com.google.gson.JsonObject

internal fun JsonObject.getInt(name: String) = get(name).asInt

internal fun JsonObject.getString(name: String) = get(name).asString
