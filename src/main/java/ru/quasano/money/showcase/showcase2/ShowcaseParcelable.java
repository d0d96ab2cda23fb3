/*
 * Moves a Showcase across a Parcel as six parts: title, errors, string parameters, form, allowed
 * money sources and bonus operation types. Errors go through the nested ErrorsParcelable, which
 * writes a typed list of ErrorParcelable entries each holding a name and an alert; the form goes
 * through GroupParc. Money sources use Java serialization behind a count, and bonus types travel
 * as enum names. The Parcel constructor reads the parts back and feeds them to Showcase.Builder.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import extensions.ParcelUtils;

import ru.quasano.money.showcase.legacy.AllowedMoneySource;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * {@link Showcase} parcelable.
 */
public final class ShowcaseParcelable implements Parcelable {
    @NonNull
    public final Showcase showcase;

    public ShowcaseParcelable(@NonNull Showcase showcase) {
        this.showcase = showcase;
    }

    ShowcaseParcelable(@NonNull Parcel source) {
        String title = source.readString();
        // The class loader lets the Parcel resolve ErrorsParcelable by the class name
        // writeParcelable stored.
        ErrorsParcelable errorsParcelable = source.readParcelable(ErrorsParcelable.class
                .getClassLoader());
        // A missing ErrorsParcelable gives an empty immutable list rather than null.
        List<Showcase.ShowcaseError> errors = errorsParcelable != null
                ? errorsParcelable.errors
                : Collections.<Showcase.ShowcaseError>emptyList();
        // Reads the map written by ParcelUtils.writeStringMap; the two calls must stay paired.
        Map<String, String> parameters = ParcelUtils.readStringMap(source);
        // A showcase needs a form, so a null GroupParc in the parcel fails the build below.
        GroupParc groupParc = source.readParcelable(GroupParc.class.getClassLoader());
        // Money sources and bonus types are read after the form because writeToParcel writes them
        // after the GroupParc.
        List<AllowedMoneySource> moneySources = readMoneySources(source);
        List<ShowcaseReference.BonusOperationType> bonusTypes = readBonusTypes(source);
        // The fields are read in the same order writeToParcel writes them: title, errors, parameters,
        // form, money sources, bonus types.
        showcase = new Showcase.Builder()
                .setTitle(title)
                .setForm(groupParc != null ? (Group) groupParc.component : null)
                .setParameters(parameters)
                .setAllowedMoneySources(moneySources)
                .setErrors(errors)
                .setBonusPoints(bonusTypes)
                .create();
    }

    @NonNull
    private static List<AllowedMoneySource> readMoneySources(@NonNull Parcel source) {
        // The count written by writeMoneySources sizes the list and bounds the loop; zero gives an
        // empty list.
        int size = source.readInt();
        List<AllowedMoneySource> moneySources = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each entry is deserialized and cast; an object of another type would throw
            // ClassCastException here.
            moneySources.add((AllowedMoneySource) source.readSerializable());
        }
        return moneySources;
    }

    @NonNull
    private static List<ShowcaseReference.BonusOperationType> readBonusTypes(
            @NonNull Parcel source) {
        List parcelBonusTypes = new ArrayList();
        // No class loader is passed because the list holds only strings, which Parcel reads
        // without one.
        source.readList(parcelBonusTypes, null);

        List<ShowcaseReference.BonusOperationType> bonusTypes = new ArrayList<>();
        for (Object parcelBonusType : parcelBonusTypes) {
            ShowcaseReference.BonusOperationType bonusType =
                    ShowcaseReference.BonusOperationType.valueOf((String) parcelBonusType);
            bonusTypes.add(bonusType);
        }
        return bonusTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The writes below fix the order the Parcel constructor reads in; moving one means moving
        // the matching read.
        dest.writeString(showcase.title);
        dest.writeParcelable(new ErrorsParcelable(showcase.errors), flags);
        ParcelUtils.writeStringMap(dest, showcase.parameters);
        dest.writeParcelable(new GroupParc(showcase.form), flags);
        writeMoneySources(showcase.allowedMoneySources, dest);
        writeBonusTypes(showcase.bonusPoints, dest);
    }

    private static void writeMoneySources(@NonNull List<AllowedMoneySource> moneySources,
                                          @NonNull Parcel dest) {
        // Count first so readMoneySources knows how many serialized entries follow.
        dest.writeInt(moneySources.size());
        for (AllowedMoneySource moneySource : moneySources) {
            dest.writeSerializable(moneySource);
        }
    }

    private static void writeBonusTypes(@NonNull List<ShowcaseReference.BonusOperationType> bonusTypes,
                                        @NonNull Parcel dest) {
        List parcelBonusTypes = new ArrayList();
        for (ShowcaseReference.BonusOperationType bonusType : bonusTypes) {
            // Names are stored instead of the constants, so the read side rebuilds them with
            // valueOf.
            parcelBonusTypes.add(bonusType.name());
        }
        dest.writeList(parcelBonusTypes);
    }

    public static final Creator<ShowcaseParcelable> CREATOR = new Creator<ShowcaseParcelable>() {
        @Override
        public ShowcaseParcelable createFromParcel(Parcel source) {
            return new ShowcaseParcelable(source);
        }

        @Override
        public ShowcaseParcelable[] newArray(int size) {
            return new ShowcaseParcelable[size];
        }
    };

    /**
     * {@link Showcase.ShowcaseError} list parcelable.
     *
     * @see ErrorParcelable
     */
    public static final class ErrorsParcelable implements Parcelable {
        /**
         * Unmodifiable in both constructors, so adding or removing through this field throws
         * UnsupportedOperationException.
         */
        @NonNull
        public final List<Showcase.ShowcaseError> errors;

        public ErrorsParcelable(@NonNull List<Showcase.ShowcaseError> errors) {
            // Wrapped as an unmodifiable view, so later changes made through the passed list still
            // show through this field.
            this.errors = Collections.unmodifiableList(errors);
        }

        ErrorsParcelable(@NonNull Parcel source) {
            List<ErrorParcelable> errorsParcelables = new ArrayList<>();
            // readTypedList recreates each entry with ErrorParcelable.CREATOR because
            // writeTypedList stores no class names; both sides must use the same element type.
            source.readTypedList(errorsParcelables, ErrorParcelable.CREATOR);
            this.errors = Collections.unmodifiableList(toErrors(errorsParcelables));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        private static List<Showcase.ShowcaseError> toErrors(
                @NonNull Collection<ErrorParcelable> errorsParcelables) {
            // Keeps the read order, so errors come back in the order they were written.
            List<Showcase.ShowcaseError> errors = new ArrayList<>(errorsParcelables.size());
            for (ErrorParcelable error : errorsParcelables) {
                errors.add(error.error);
            }
            return errors;
        }

        @NonNull
        private static List<ErrorParcelable> toParcelables(
                @NonNull Collection<Showcase.ShowcaseError> errors) {
            // Each error is wrapped one to one, in list order.
            List<ErrorParcelable> errorsParcelables = new ArrayList<>(errors.size());
            for (Showcase.ShowcaseError error : errors) {
                errorsParcelables.add(new ErrorParcelable(error));
            }
            return errorsParcelables;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Writes fresh wrappers around the stored errors; the errors list itself is left as it
            // is.
            dest.writeTypedList(toParcelables(errors));
        }

        public static final Creator<ErrorsParcelable> CREATOR = new Creator<ErrorsParcelable>() {
            @Override
            public ErrorsParcelable createFromParcel(Parcel source) {
                return new ErrorsParcelable(source);
            }

            @Override
            public ErrorsParcelable[] newArray(int size) {
                return new ErrorsParcelable[size];
            }
        };
    }

    /**
     * Parcel for {@link Showcase.ShowcaseError}.
     */
    private static final class ErrorParcelable implements Parcelable {
        @NonNull
        public final Showcase.ShowcaseError error;

        ErrorParcelable(@NonNull Showcase.ShowcaseError error) {
            this.error = error;
        }

        ErrorParcelable(@NonNull Parcel source) {
            // The first string read becomes the name and the second the alert, matching the write
            // order.
            error = new Showcase.ShowcaseError(source.readString(), source.readString());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(error.name);
            dest.writeString(error.alert);
        }

        public static final Creator<ErrorParcelable> CREATOR = new Creator<ErrorParcelable>() {
            @Override
            public ErrorParcelable createFromParcel(Parcel source) {
                return new ErrorParcelable(source);
            }

            @Override
            public ErrorParcelable[] newArray(int size) {
                return new ErrorParcelable[size];
            }
        };
    }
}
