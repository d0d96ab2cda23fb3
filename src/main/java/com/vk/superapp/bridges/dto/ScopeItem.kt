/*
 * Pairs a scope string with a description that can be changed later.
 */
package com.vk.superapp.bridges.dto

data class ScopeItem(val scope : String, var description : String)
