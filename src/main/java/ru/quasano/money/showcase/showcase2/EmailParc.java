package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Email;

/**
 * {@link Email} parcelable.
 *
 * @see TextParc
 */
class EmailParc extends TextParc {
    EmailParc(@NonNull Email component) {
        super(component);
    }

    private EmailParc(@NonNull Parcel source) {
        // Only the builder type differs from TextParc, so an Email comes back.
        super(source, new Email.Builder());
    }

    public static final Creator<EmailParc> CREATOR = new Creator<EmailParc>() {
        @Override
        public EmailParc createFromParcel(Parcel source) {
            return new EmailParc(source);
        }

        @Override
        public EmailParc[] newArray(int size) {
            return new EmailParc[size];
        }
    };
}
