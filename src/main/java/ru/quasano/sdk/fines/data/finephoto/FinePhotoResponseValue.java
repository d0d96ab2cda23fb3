/*
 * Holds the six FinePhotoResponse values in final fields and supplies the getters, equality,
 * hashing and text form built on them. The constructor requires requestTime, code, comment and
 * version and lets divName and photos be null. So equals and hashCode call those four directly and
 * handle the two optional ones with a null-safe branch.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class FinePhotoResponseValue extends FinePhotoResponse {

    private final String requestTime;
    private final String code;
    private final String divName;
    private final String comment;
    private final List<FinePhoto> photos;
    private final String version;

    /**
     * Arguments are matched by position and five of the six are String, so a swapped pair compiles
     * and stores values under the wrong names.
     */
    FinePhotoResponseValue(
            String requestTime,
            String code,
            @Nullable String divName,
            String comment,
            @Nullable List<FinePhoto> photos,
            String version) {
        // Checks run in parameter order and stop at the first null, so only that field is named in
        // the exception message.
        if (requestTime == null) {
            throw new NullPointerException("Null requestTime");
        }
        this.requestTime = requestTime;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.divName = divName;
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
        // The photos list is kept as the same reference the caller passed, not a copy.
        this.photos = photos;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @SerializedName("code")
    @Override
    public String getCode() {
        return code;
    }

    @SerializedName("comment")
    @Override
    public String getComment() {
        return comment;
    }

    @Nullable
    @SerializedName("divName")
    @Override
    public String getDivName() {
        return divName;
    }

    @Nullable
    @SerializedName("photos")
    @Override
    public List<FinePhoto> getPhotos() {
        return photos;
    }

    @SerializedName("requestTime")
    @Override
    public String getRequestTime() {
        return requestTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FinePhotoResponse) {
            FinePhotoResponse that = (FinePhotoResponse) o;
            // Compares with any FinePhotoResponse through its getters; photos lists must hold
            // equal elements in the same order, and a null list equals only null.
            return (this.requestTime.equals(that.getRequestTime()))
                    && (this.code.equals(that.getCode()))
                    && (this.divName == null ? that.getDivName() == null : this.divName.equals(that.getDivName()))
                    && (this.comment.equals(that.getComment()))
                    && (this.photos == null ? that.getPhotos() == null : this.photos.equals(that.getPhotos()))
                    && (this.version.equals(that.getVersion()));
        }
        return false;
    }

    @SerializedName("version")
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = (h * 1000003) ^ fieldHash, with null
        // optional fields adding 0.
        int h = 1;
        h *= 1000003;
        h ^= requestTime.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= (divName == null) ? 0 : divName.hashCode();
        h *= 1000003;
        h ^= comment.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field, printing the photos list through its own toString, which for
        // FinePhotoValue elements includes the full image text.
        return "FinePhotoResponse{"
                + "requestTime=" + requestTime + ", "
                + "code=" + code + ", "
                + "divName=" + divName + ", "
                + "comment=" + comment + ", "
                + "photos=" + photos + ", "
                + "version=" + version
                + "}";
    }

}
