/*
 * Declares an empty marker interface that AccountContractImpl implements alongside
 * AccountContract.
 */
package com.vk.superapp.api.contract

interface AccountApiMarker
