/*
 * Converts a Group container to and from a Parcel by writing its layout and child components ahead
 * of the fields written by ContainerParc. Reading mirrors that order: readBuilder runs as the
 * argument of the super constructor, so it takes layout and components off the Parcel before
 * ContainerParc reads its own part into the same builder.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.containers.Group;

/**
 * {@link Group} parcelable.
 *
 * @see ContainerParc
 */
public final class GroupParc extends ContainerParc {
    private GroupParc(@NonNull Parcel source) {
        super(source, readBuilder(source));
    }

    GroupParc(@NonNull Group group) {
        super(group);
    }

    @NonNull
    private static Group.Builder readBuilder(@NonNull Parcel source) {
        // The layout comes back through Java serialization, and a null written layout reads back
        // as null.
        Group.Builder builder = new Group.Builder()
                .setLayout((Group.Layout) source.readSerializable());
        builder.setComponents(readComponents(source));
        return builder;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        Group group = (Group) component;
        dest.writeSerializable(group.layout);
        // Own fields go before super.writeToParcel; swapping these lines would break the read
        // order of the Parcel constructor.
        writeComponents(dest, flags, group.components);
        super.writeToParcel(dest, flags);
    }

    public static final Creator<GroupParc> CREATOR = new Creator<GroupParc>() {
        @Override
        public GroupParc createFromParcel(Parcel source) {
            return new GroupParc(source);
        }

        @Override
        public GroupParc[] newArray(int size) {
            return new GroupParc[size];
        }
    };
}
