/*
 * Interface with no members, so implementing it adds only the type.
 */
package com.vk.superapp.api.contract

interface WebApiMarker
