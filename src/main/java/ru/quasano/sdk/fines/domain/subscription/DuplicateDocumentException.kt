/*
 * Unchecked error with a fixed message that carries the subscription whose document is already
 * registered.
 */
package ru.quasano.sdk.fines.domain.subscription

import java.io.Serializable

import ru.quasano.sdk.fines.domain.subscription.model.Subscription

class DuplicateDocumentException(val subscription: Subscription) :
    RuntimeException("document already exist"), Serializable
