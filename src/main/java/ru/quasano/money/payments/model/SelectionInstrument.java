/*
 * Describes a selection screen: a list of items, the position of an optional preselected item, an
 * optional label for that item, and the screen title. Objects are immutable and pass between
 * components as Parcelables. writeToParcel and the Parcel constructor handle the four fields in
 * one fixed order.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class SelectionInstrument implements Parcelable {

    @NonNull
    private final List<SelectionItem> selectionItems;
    /**
     * Position in selectionItems, or null when nothing is preselected; nothing here checks that it
     * lies within the list.
     */
    @Nullable
    private final Integer defaultItemIndex;
    @Nullable
    private final String titleForDefaultItem;
    @NonNull
    private final String screenTitle;

    public SelectionInstrument(@NonNull List<SelectionItem> selectionItems,
                               @Nullable Integer defaultItemIndex,
                               @Nullable String titleForDefaultItem,
                               @NonNull String screenTitle) {
        // The list is stored by reference, not copied.
        this.selectionItems = selectionItems;
        this.defaultItemIndex = defaultItemIndex;
        this.titleForDefaultItem = titleForDefaultItem;
        this.screenTitle = screenTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("SameReturnValue")
    @Nullable
    public Integer getDefaultItemIndex() {
        return defaultItemIndex;
    }

    @SuppressWarnings({"SameReturnValue"})
    @NonNull
    public List<SelectionItem> getItems() {
        return selectionItems;
    }

    @NonNull
    public String getScreenTitle() {
        return screenTitle;
    }

    @Nullable
    public String getTitleForDefaultItem() {
        return titleForDefaultItem;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        //noinspection unchecked
        dest.writeList(selectionItems);
        // Written as a Serializable rather than with writeInt so that a null index survives the
        // round trip.
        dest.writeSerializable(defaultItemIndex);
        dest.writeString(titleForDefaultItem);
        dest.writeString(screenTitle);
    }

    @SuppressWarnings("unchecked")
    SelectionInstrument(@NonNull Parcel source) {
        // readArrayList resolves the concrete item classes, such as StringSelectionItem, through
        // SelectionItem's class loader. The reads follow the same order as writeToParcel.
        this.selectionItems = source.readArrayList(SelectionItem.class.getClassLoader());
        this.defaultItemIndex = (Integer) source.readSerializable();
        this.titleForDefaultItem = source.readString();
        this.screenTitle = source.readString();
    }

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor.
     */
    @SuppressWarnings("NullableProblems")
    public static final Creator<SelectionInstrument> CREATOR =
            new Creator<SelectionInstrument>() {
                @Override
                public SelectionInstrument createFromParcel(Parcel source) {
                    return new SelectionInstrument(source);
                }

                @Override
                public SelectionInstrument[] newArray(int size) {
                    return new SelectionInstrument[size];
                }
            };
}
