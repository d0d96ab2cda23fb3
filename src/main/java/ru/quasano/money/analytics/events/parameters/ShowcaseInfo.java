/*
 * Analytics parameter for a payment showcase with a required id and an optional name. addToMap
 * always reports the id and adds the name only when it is present; parceling writes the id and
 * then the name.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Информация о витрине платежа
 */
public final class ShowcaseInfo implements EventParameter {

    public static final Creator<ShowcaseInfo> CREATOR = new Creator<ShowcaseInfo>() {
        @Override
        public ShowcaseInfo createFromParcel(Parcel parcel) {
            return new ShowcaseInfo(parcel);
        }

        @Override
        public ShowcaseInfo[] newArray(int size) {
            return new ShowcaseInfo[size];
        }
    };

    private final long    showcaseId;
    @Nullable
    private final String showcaseName;

    public long getShowcaseId() {
        return showcaseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        result.put("showcaseId", showcaseId);
        // A null name is left out of the map entirely. For example, ShowcaseInfo(7) yields only
        // showcaseId 7, while ShowcaseInfo(7, "Mobile") also adds showcaseName.
        if (showcaseName != null) {
            result.put("showcaseName", showcaseName);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(showcaseId);
        dest.writeString(showcaseName);
    }

    /**
     * The id-only form delegates to the two-argument constructor with a null name.
     */
    public ShowcaseInfo(long showcaseId) {
        this(showcaseId, null);
    }

    public ShowcaseInfo(long showcaseId, @Nullable String name) {
        this.showcaseId = showcaseId;
        this.showcaseName = name;
    }

    /**
     * Reads the id and then the name, the order writeToParcel uses; readString returns null for a
     * name that was written as null.
     */
    private ShowcaseInfo(Parcel parcel) {
        showcaseId = parcel.readLong();
        showcaseName = parcel.readString();
    }
}
