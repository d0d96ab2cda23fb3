/*
 * Adds a container's heading to the parcel chain: it is written before the ComponentParc part and
 * read first into the Container.Builder.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.containers.Container;

/**
 * {@link Container} parcelable: the heading.
 *
 * @see ComponentParc
 */
abstract class ContainerParc extends ComponentParc {

    ContainerParc(@NonNull Container container) {
        super(container);
    }

    ContainerParc(@NonNull Parcel source, @NonNull Container.Builder builder) {
        // The heading is set before super runs, so it is on the builder when ComponentParc builds
        // the element.
        super(source, builder.setText(source.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(((Container) component).text);
        super.writeToParcel(dest, flags);
    }
}
