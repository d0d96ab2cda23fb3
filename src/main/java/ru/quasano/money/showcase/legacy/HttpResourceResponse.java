/*
 * Holds the result of fetching an HTTP resource: whether a document came back or the resource was
 * not modified, its content type, last-modified and expiry times, and the document itself.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.datetime.format.Preconditions;

import datetime.DateTime;

public final class HttpResourceResponse<T> {

    public final ResourceState resourceState;
    public final String contentType;
    public final DateTime lastModified;
    public final DateTime expires;
    public final T document;

    public HttpResourceResponse(
            @NonNull ResourceState resourceState,
            @NonNull String contentType,
            @NonNull DateTime lastModified,
            @NonNull DateTime expires,
            T document) {

        // Only resourceState and lastModified are checked for null. contentType, expires and
        // document are stored as given, which is why equals and hashCode treat those three as
        // nullable.
        this.resourceState = Preconditions.requireNonNull(resourceState, "resourceState");
        this.lastModified = Preconditions.requireNonNull(lastModified, "lastModified");

        this.contentType = contentType;
        this.expires = expires;

        this.document = document;
    }

    public boolean isDocument() {
        return resourceState == ResourceState.DOCUMENT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, and the raw cast ignores the type argument, so equality depends
        // on the field values only.
        if (o == null || HttpResourceResponse.class != o.getClass()) return false;

        HttpResourceResponse response = (HttpResourceResponse) o;

        return resourceState == response.resourceState &&
                Objects.equals(contentType, response.contentType) &&
                lastModified.equals(response.lastModified) &&
                Objects.equals(expires, response.expires) &&
                Objects.equals(document, response.document);
    }

    @Override
    public int hashCode() {
        // Null fields add 0 and the rest combine with the multiplier 31, which matches equals:
        // equal objects give equal hashes.
        int result = resourceState.hashCode();
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + lastModified.hashCode();
        result = 31 * result + (expires != null ? expires.hashCode() : 0);
        result = 31 * result + (document != null ? document.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HttpResourceResponse{" +
                "resourceState=" + resourceState +
                ", contentType='" + contentType + '\'' +
                ", lastModified=" + lastModified +
                ", expires=" + expires +
                ", document=\n" + document + "\n" +
                '}';
    }

    /**
     * DOCUMENT is the only state for which isDocument returns true.
     */
    public enum ResourceState {
        DOCUMENT,
        NOT_MODIFIED
    }
}
