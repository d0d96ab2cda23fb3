/*
 * Analytics parameter describing a category by name, depth and id. It always reports name and
 * level, adds the id only when it is positive, and parcels the three values as an int, a long and
 * a string.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Map;

public final class CategoryLevel implements EventParameter {

    public static final Creator<CategoryLevel> CREATOR = new Creator<CategoryLevel>() {
        @Override
        public CategoryLevel createFromParcel(Parcel parcel) {
            return new CategoryLevel(parcel);
        }

        @Override
        public CategoryLevel[] newArray(int size) {
            return new CategoryLevel[size];
        }
    };

    /**
     * Annotated as non-negative; the annotation is checked by lint, not at runtime.
     */
    @IntRange(from = 0)
    private final int categoryLevel;

    public final long categoryId;

    @NonNull
    private final String categoryName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        result.put("categoryName", categoryName);
        result.put("categoryLevel", categoryLevel);
        // Ids of 0 or below are left out. For example, CategoryLevel(1, 0, "Food") yields only
        // categoryName "Food" and categoryLevel 1, while an id of 42 also adds categoryId 42.
        if (categoryId > 0) {
            result.put("categoryId", categoryId);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(categoryLevel);
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
    }

    public CategoryLevel(@IntRange(from = 0) int categoryLevel, long categoryId, @NonNull String categoryName) {
        this.categoryLevel = categoryLevel;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Reads in the write order (int, long, string); CREATOR calls this private constructor from
     * inside the class.
     */
    private CategoryLevel(Parcel parcel) {
        categoryLevel = parcel.readInt();
        categoryId = parcel.readLong();
        categoryName = parcel.readString();
    }
}
