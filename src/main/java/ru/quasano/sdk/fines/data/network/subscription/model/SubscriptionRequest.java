package ru.quasano.sdk.fines.data.network.subscription.model;

import androidx.annotation.NonNull;

import g3.c_2;

import java.util.List;

public class SubscriptionRequest {

    @c_2("documents")
    @NonNull
    public final List<DocumentDto> documents;

    @c_2("mobileApplicationType")
    @NonNull
    public final String mobileApplicationType;

    @c_2("uuid")
    @NonNull
    public final String uuid;

    public SubscriptionRequest(@NonNull final List<DocumentDto> documents,
                               @NonNull final String mobileApplicationType,
                               @NonNull final String uuid) {
        this.documents = documents;
        this.mobileApplicationType = mobileApplicationType;
        this.uuid = uuid;
    }
}
