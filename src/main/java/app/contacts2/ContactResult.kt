/*
 * Sealed GenericFailure subtype whose only case is the singleton Empty.
 */
package app.contacts2

import api.error.GenericFailure

public sealed class ContactResult : GenericFailure() {
    public object Empty : ContactResult()
}
