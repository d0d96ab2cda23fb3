/*
 * Provides one singleton object that is a GenericFailure with no extra members.
 */
package app.common

import api.error.GenericFailure

object DefaultSharedComponent: GenericFailure()
