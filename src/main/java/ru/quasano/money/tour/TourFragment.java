/*
 * Shows a paged tour: slides with an image, title and text, a page indicator, an optional action
 * button, and a one-off analytics event. TourFragmentBuilder packs the slides, button, style and
 * analytics bundle into the fragment arguments. onCreateView reads them back to set the
 * background, button, pager adapter and indicator. Slide, Button and Style are Parcelable so they
 * can travel in those arguments, and each one reads its fields back in the order it wrote them.
 * The analytics sender must be set through TourFragmentInjector before the view is created
 * whenever an analytics bundle is present.
 */
package ru.quasano.money.tour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.you.money.R;

import java.util.ArrayList;
import java.util.Objects;

import analytics4.AnalyticsListener;
import app.analytics2.AnalyticsArgs;

import ru.quasano.money.App;
import ru.quasano.money.analytics.events.AnalyticsEvent;
import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;

public final class TourFragment extends Fragment {

    /**
     * This field is package-visible so TourFragmentInjector can assign it. It is only read when an
     * analytics bundle was supplied.
     */
    AnalyticsListener analyticsSender;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle bundle = requireArguments();
        // A Bundle is Parcelable, so the value stored by the builder with putBundle can be read
        // back here with getParcelable.
        Bundle analyticsBundle = bundle.getParcelable("ru.quasano.money.extra.ANALYTICS");
        if (analyticsBundle != null) {
            analyticsSender.onEvent(new AnalyticsEvent("McbpTour").addParameter(AnalyticsArgs.getReferrerInfo(analyticsBundle)));
        }
        // The fragment arguments are read again in each setup helper rather than passed in.
        View view = inflater.inflate(R.layout.tour_fragment, container, false);
        ViewPager viewPager = ViewCompat.requireViewById(view, R.id.viewPager);

        setupBackground(view);
        setupButton(view);
        setupPager(viewPager);
        // The indicator is attached after setupPager has given the pager its adapter.
        bindIndicator(view, viewPager);
        return view;
    }

    private void setupPager(ViewPager viewPager) {
        final Bundle bundle = requireArguments();
        ArrayList<Slide> slidesList = bundle.getParcelableArrayList("ru.quasano.money.extra.EXTRA_TOUR_SLIDES");
        Style tourStyle = bundle.getParcelable("ru.quasano.money.extra.EXTRA_STYLE");
        // Missing slides or style mean the fragment was not made by TourFragmentBuilder, which
        // always stores both. In that case the view cannot be built, so this throws.
        if (slidesList == null || tourStyle == null) {
            throw new NullPointerException("slides or tourStyle are null. Use builder to correctly get TourFragment");
        }
        viewPager.setAdapter(new TourSlidesAdapter(slidesList, tourStyle));
        // The transformer is given each page's offset from the centered position. It uses no
        // reverse drawing order.
        viewPager.setPageTransformer(false, (page, position) -> applyFadeTransform(page, position));
    }

    private void setupButton(@NonNull View view) {
        final Bundle bundle = requireArguments();
        final Button tourButton = bundle.getParcelable("ru.quasano.money.extra.EXTRA_TOUR_BUTTON");
        PrimaryButtonView button = ViewCompat.requireViewById(view, R.id.button);
        // A missing button hides the view. The text and click listener are only set when a button
        // exists.
        button.setVisibility(tourButton == null ? View.GONE : View.VISIBLE);

        if (tourButton != null) {
            button.setText(tourButton.text);
            button.setOnClickListener(v -> handleButtonClick(tourButton, v));
        }
    }

    private void setupBackground(@NonNull View view) {
        final Bundle bundle = requireArguments();
        Style tourStyle = bundle.getParcelable("ru.quasano.money.extra.EXTRA_STYLE");
        if (tourStyle == null) {
            throw new NullPointerException("tourStyle is null. Use builder to correctly get TourFragment");
        }
        view.setBackgroundColor(tourStyle.backgroundColor);
    }

    private void handleButtonClick(Button tourButton, View v) {

        // Only action codes 1 and 2 are handled. Any other value makes the click do nothing.
        switch (tourButton.action) {
            // replace the current activity with the button's one
            case 1:
                final Activity activity = requireActivity();
                // The current activity is finished before the new one starts.
                // overridePendingTransition(0, 0) then turns off the switch animation.
                activity.finish();
                startActivity(tourButton.intent);
                activity.overridePendingTransition(0, 0);
                break;
            // send the button's intent inside the app
            case 2:
                App.broadcastInternally(tourButton.intent);
                break;
        }
    }

    private static void applyFadeTransform(View viewPagerPage, float position) {
        // Alpha drops as the page moves off center. At offset 0 the page is fully opaque, at 0.25
        // its alpha is 0.75, and at ±1 it is transparent.
        viewPagerPage.setAlpha(1f - Math.abs(position));
    }

    private static void bindIndicator(@NonNull View view, @NonNull ViewPager viewPager) {
        CirclePageIndicator indicator = ViewCompat.requireViewById(view, R.id.circleIndicator);
        indicator.setViewPager(viewPager);
    }

    /**
     * The three resource IDs are written and read in the same order. A change on one side has to
     * be made on the other too.
     */
    public static final class Slide implements Parcelable {
        @DrawableRes
        final int imageRes;
        @StringRes
        final int titleRes;
        @StringRes
        final int infoRes;

        @SuppressWarnings("WeakerAccess")
        public static final Creator<Slide> CREATOR = new Creator<Slide>() {
            @Override
            public Slide createFromParcel(Parcel in) {
                return new Slide(in);
            }

            @Override
            public Slide[] newArray(int size) {
                return new Slide[size];
            }
        };

        Slide(@DrawableRes int imageRes, @StringRes int titleRes, @StringRes int infoRes) {
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.infoRes = infoRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            out.writeInt(imageRes);
            out.writeInt(titleRes);
            out.writeInt(infoRes);
        }

        Slide(Parcel in) {
            imageRes = in.readInt();
            titleRes = in.readInt();
            infoRes = in.readInt();
        }
    }

    /**
     * action selects the click behavior in handleButtonClick: 1 replaces the activity and 2
     * broadcasts the intent inside the app.
     */
    public static final class Button implements Parcelable {
        @NonNull
        public final Intent intent;
        @NonNull
        public final String text;
        public final int action;

        @SuppressWarnings("WeakerAccess")
        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(in);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };

        /**
         * The text is resolved from the resource here, so the parcel carries the final string
         * rather than the resource ID.
         */
        Button(@NonNull Context context, @StringRes int textId, @NonNull Intent intent, int action) {
            this.text = context.getString(textId);
            this.intent = intent;
            this.action = action;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            out.writeParcelable(intent, flags);
            out.writeString(text);
            out.writeInt(action);
        }

        Button(Parcel in) {
            // A parcel with no intent makes requireNonNull throw, and a missing text is read as an
            // empty string.
            Intent intent = in.readParcelable(Intent.class.getClassLoader());
            this.intent = Objects.requireNonNull(intent);
            String text = in.readString();
            this.text = text != null ? text : "";
            this.action = in.readInt();
        }
    }

    /**
     * padding is stored in pixels. The adapter applies it to each slide image, and tintColor is
     * not read by any code shown.
     */
    public static final class Style implements Parcelable {
        @ColorInt
        final int titleColor;
        @ColorInt
        final int infoColor;
        @ColorInt
        final int tintColor;
        @ColorInt
        public final int backgroundColor;
        final int padding;

        @SuppressWarnings("WeakerAccess")
        public static final Creator<Style> CREATOR = new Creator<Style>() {
            @Override
            public Style createFromParcel(Parcel in) {
                return new Style(in);
            }

            @Override
            public Style[] newArray(int size) {
                return new Style[size];
            }
        };

        Style(
                @NonNull Context context,
                @ColorInt int titleColor,
                @ColorInt int infoColor,
                @ColorInt int tintColor,
                @ColorInt int backgroundColor,
                int padding
        ) {
            this.titleColor = titleColor;
            this.infoColor = infoColor;
            this.tintColor = tintColor;
            this.backgroundColor = backgroundColor;
            // The padding is converted from dp to pixels only in this constructor. Values read
            // from a parcel are already in pixels and are not converted again. For example, 40 dp
            // becomes 40 times the display density in pixels.
            this.padding = ContextExtensions.dpToPx(context, padding);
        }

        @NonNull
        static Style createDefault(@NonNull Context context) {
            return new Style(
                    context,
                    ContextCompat.getColor(context, R.color.color_type_primary),
                    ContextCompat.getColor(context, R.color.color_type_secondary),
                    ContextExtensions.resolveColor(context, R.attr.colorTint),
                    ContextExtensions.resolveColor(context, R.attr.colorBgTint),
                    0
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            out.writeInt(titleColor);
            out.writeInt(infoColor);
            out.writeInt(tintColor);
            out.writeInt(backgroundColor);
            out.writeInt(padding);
        }

        Style(@NonNull Parcel in) {
            titleColor = in.readInt();
            infoColor = in.readInt();
            tintColor = in.readInt();
            backgroundColor = in.readInt();
            padding = in.readInt();
        }
    }

    /**
     * Only the slides are required. The button and analytics bundle may stay null and are then
     * stored as null arguments, and a missing style is replaced in build().
     */
    public static final class TourFragmentBuilder {
        @Nullable
        private ArrayList<Slide> slides;
        @Nullable
        private Button button;
        @Nullable
        private Style style;
        @Nullable
        private Bundle analyticsBundle;

        TourFragmentBuilder setSlides(@NonNull ArrayList<Slide> slides) {
            this.slides = slides;
            return this;
        }

        TourFragmentBuilder setButton(@Nullable Button button) {
            this.button = button;
            return this;
        }

        TourFragmentBuilder setAnalyticsBundle(@Nullable Bundle analyticsBundle) {
            this.analyticsBundle = analyticsBundle;
            return this;
        }

        TourFragmentBuilder setStyle(@Nullable Style style) {
            this.style = style;
            return this;
        }

        @NonNull
        TourFragment build(@NonNull Context context) {
            if (slides == null) {
                throw new IllegalArgumentException("No slides are set in Builder. Use setSlides()");
            }
            if (style == null) {
                style = Style.createDefault(context);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("ru.quasano.money.extra.EXTRA_TOUR_SLIDES", slides);
            bundle.putParcelable("ru.quasano.money.extra.EXTRA_TOUR_BUTTON", button);
            bundle.putParcelable("ru.quasano.money.extra.EXTRA_STYLE", style);
            bundle.putBundle("ru.quasano.money.extra.ANALYTICS", analyticsBundle);
            TourFragment fragment = new TourFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
