package com.vk.superapp.api.contract

/**
 * This class adds nothing beyond the empty marker interface.
 */
class AccountContractImpl : AccountApiMarker
