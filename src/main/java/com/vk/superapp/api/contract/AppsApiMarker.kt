/*
 * Declares an empty module-internal marker interface with no members.
 */
package com.vk.superapp.api.contract

internal interface AppsApiMarker
