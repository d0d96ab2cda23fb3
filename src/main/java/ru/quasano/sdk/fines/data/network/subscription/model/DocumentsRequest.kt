/*
 * Wraps a DocumentDto list as the JSON body field documents.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName

internal class DocumentsRequest(@SerializedName("documents") private val documents: List<DocumentDto>)
