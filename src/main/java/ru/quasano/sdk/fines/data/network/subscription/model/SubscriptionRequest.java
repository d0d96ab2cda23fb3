/*
 * Immutable request body that Gson writes under the keys documents, mobileApplicationType and
 * uuid. Each value is set once, in the constructor.
 */
package ru.quasano.sdk.fines.data.network.subscription.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionRequest {

    @SerializedName("documents")
    @NonNull
    public final List<DocumentDto> documents;

    @SerializedName("mobileApplicationType")
    @NonNull
    public final String mobileApplicationType;

    @SerializedName("uuid")
    @NonNull
    public final String uuid;

    public SubscriptionRequest(@NonNull final List<DocumentDto> documents,
                               @NonNull final String mobileApplicationType,
                               @NonNull final String uuid) {
        // The constructor stores references as given, with no null check and no copy of the list,
        // so later changes to the caller's list show through.
        this.documents = documents;
        this.mobileApplicationType = mobileApplicationType;
        this.uuid = uuid;
    }
}
