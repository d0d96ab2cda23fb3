package fines.di2

import g3.c_2

/**
 * Status rule that identifies a response as still in progress.
 */
data class Processing(@c_2("statusRule") private val statusRule: ResponseStatusRule)
