/*
 * Builds the tour fragments the app knows about and stores whether the QR tour has been shown.
 * createTour only accepts type 2, which gives a three-slide QR tour. That tour has a button that
 * broadcasts a hide action inside the app and a style with white title text and a transparent
 * background. QrTourPreferences keeps the shown flag in a preference store and is created lazily
 * as a single instance.
 */
package ru.quasano.money.tour;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.you.money.R;

import java.util.ArrayList;

import account.prefs.AppPreferences;
import account.prefs.BooleanPreference;
import account.prefs.PreferenceStore;

import ru.quasano.money.tour.TourFragment.Button;
import ru.quasano.money.tour.TourFragment.Style;
import ru.quasano.money.tour.TourFragment.TourFragmentBuilder;

public final class TourFragmentFactory {

    @NonNull
    public static TourFragment createTour(
            @NonNull Context context,
            int type,
            @Nullable Bundle analyticsBundle
    ) {
        // Type 2 is the only type supported, and any other value throws an
        // IllegalArgumentException.
        switch (type) {
            // QR tour
            case 2:
                return buildTour(context, analyticsBundle);
            default:
                throw new IllegalArgumentException("Illegal tour type");
        }
    }

    @NonNull
    private static TourFragment buildTour(
            @NonNull Context context,
            @Nullable Bundle analyticsBundle
    ) {
        // Because the button below uses action 2, clicking it sends this intent through
        // App.broadcastInternally rather than starting an activity.
        Intent intent = new Intent("ru.quasano.money.action.HIDE_TOUR");
        // the click sends the intent inside the app
        Button button = new Button(
                context,
                R.string.qr_start_using,
                intent,
                2
        );

        ArrayList<TourFragment.Slide> slides = new ArrayList<>();
        slides.add(new TourFragment.Slide(
                R.drawable.qr_tour_1,
                R.string.qr_tour_page_1_title,
                R.string.qr_tour_page_1_info
        ));

        slides.add(new TourFragment.Slide(
                R.drawable.qr_tour_2,
                R.string.qr_tour_page_2_title,
                R.string.qr_tour_page_2_info
        ));

        slides.add(new TourFragment.Slide(
                R.drawable.qr_tour_3,
                R.string.qr_tour_page_3_title,
                R.string.qr_tour_page_3_info
        ));

        // The arguments are, in order: title white, info in the inverse text color, tint white,
        // background transparent, and 40 dp image padding.
        Style tourStyle = new Style(
                context,
                Color.WHITE,
                ContextCompat.getColor(context, R.color.color_type_inverse),
                Color.WHITE,
                Color.TRANSPARENT,
                40
        );

        return new TourFragmentBuilder()
                .setSlides(slides)
                .setButton(button)
                .setAnalyticsBundle(analyticsBundle)
                .setStyle(tourStyle)
                .build(context);
    }

    /**
     * Wraps the app preferences with one boolean flag that defaults to false until setShown is
     * called.
     */
    public final static class QrTourPreferences extends PreferenceStore {
        private static QrTourPreferences instance;
        private final BooleanPreference shownFlag = booleanPreference("qrTourShown", false);


        private QrTourPreferences(@NonNull AppPreferences preferences) {
            super(preferences.preferences);
        }

        @NonNull
        public static QrTourPreferences getInstance(@NonNull AppPreferences preferences) {
            // The instance is created on the first call. Later calls return it and ignore the
            // preferences passed in.
            if (instance == null) {
                instance = new QrTourPreferences(preferences);
            }
            return instance;
        }

        public boolean isShown() {
            return shownFlag.getValue();
        }

        public void setShown(boolean isShown) {
            shownFlag.setValue(isShown);
        }
    }
}
