/*
 * Declares a bodiless class that implements WebApiMarker and adds nothing.
 */
package com.vk.superapp.api.contract

class NoOpContractImpl : WebApiMarker
