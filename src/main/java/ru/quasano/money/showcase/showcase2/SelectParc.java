/*
 * Serializes a Select control: its options, each wrapped in the nested OptionParc, then its style,
 * then the ParameterControlParc fields. OptionParc stores label and value and, behind a one-byte
 * presence flag, an optional Group written through GroupParc, so an option can carry a nested
 * form. Reading follows the same order, with readBuilder running inside the super call so options
 * and style leave the Parcel before the parent fields.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import extensions.ParcelUtils;

import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;

/**
 * {@link Select} parcelable.
 *
 * @see ParameterControlParc
 */
class SelectParc extends ParameterControlParc {
    SelectParc(@NonNull Select component) {
        super(component);
    }

    private SelectParc(@NonNull Parcel source) {
        super(source, readBuilder(source));
    }

    @NonNull
    private static Select.Builder readBuilder(@NonNull Parcel source) {
        int count = source.readInt();
        Select.Builder builder = new Select.Builder();
        // Options are added in written order; an entry that reads back as null is dropped, so the
        // builder can end with fewer than count options.
        for (int i = 0; i < count; i++) {
            OptionParc option = source.readParcelable(OptionParc.class.getClassLoader());
            if (option != null) {
                builder.addOption(option.option);
            }
        }
        // Style is read after the options because writeToParcel writes it after writeOptions.
        return builder.setStyle((Select.Style) source.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Select select = (Select) component;
        writeOptions(dest, flags, select.options);
        dest.writeSerializable(select.style);
        super.writeToParcel(dest, flags);
    }

    private static void writeOptions(@NonNull Parcel dest,
                                     int flags,
                                     @NonNull List<Select.SelectOption> options) {
        dest.writeInt(options.size());
        for (Select.SelectOption option : options) {
            // writeParcelable records the OptionParc class name before its contents, which the
            // reader resolves with OptionParc's class loader.
            dest.writeParcelable(new OptionParc(option), flags);
        }
    }

    public static final Creator<SelectParc> CREATOR = new Creator<SelectParc>() {
        @Override
        public SelectParc createFromParcel(Parcel source) {
            return new SelectParc(source);
        }

        @Override
        public SelectParc[] newArray(int size) {
            return new SelectParc[size];
        }
    };

    /**
     * Parcelable for {@link Select.SelectOption}.
     */
    private static final class OptionParc implements Parcelable {
        /**
         * The wrapped option, set by either constructor and taken by SelectParc when rebuilding
         * the builder.
         */
        final Select.SelectOption option;

        OptionParc(@NonNull Select.SelectOption option) {
            this.option = option;
        }

        OptionParc(@NonNull Parcel source) {
            // Java evaluates arguments left to right, so the first string read is the label and
            // the second is the value. This matches the order in writeToParcel.
            option = new Select.SelectOption(source.readString(), source.readString(),
                    readGroup(source));
        }

        @Nullable
        private static Group readGroup(@NonNull Parcel source) {
            // The flag tells whether a GroupParc follows; when false nothing more is read for this
            // option and the group stays null.
            boolean hasGroup = ParcelUtils.readBooleanAsByte(source);
            Group group = null;
            if (hasGroup) {
                GroupParc groupParc = source.readParcelable(GroupParc.class.getClassLoader());
                if (groupParc != null) {
                    group = (Group) groupParc.component;
                }
            }
            return group;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(option.label);
            dest.writeString(option.value);
            writeGroup(option.group, dest, flags);
        }

        private static void writeGroup(@Nullable Group group, @NonNull Parcel dest, int flags) {
            boolean hasGroup = group != null;
            // The flag is written even for a null group, so the reader always knows whether to
            // expect a GroupParc.
            ParcelUtils.writeBooleanAsByte(dest, hasGroup);
            if (hasGroup) {
                dest.writeParcelable(new GroupParc(group), flags);
            }
        }

        public static final Creator<OptionParc> CREATOR = new Creator<OptionParc>() {
            @Override
            public OptionParc createFromParcel(Parcel in) {
                return new OptionParc(in);
            }

            @Override
            public OptionParc[] newArray(int size) {
                return new OptionParc[size];
            }
        };
    }
}
