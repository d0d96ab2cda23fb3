/*
 * Empty open implementation whose only content is its UtilsApiMarker supertype.
 */
package com.vk.superapp.api.contract

internal open class WebApiContractImpl : UtilsApiMarker
