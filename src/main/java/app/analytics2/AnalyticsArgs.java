/*
 * Keeps analytics parameters (category level, payment form type, referrer info, showcase info) as
 * Parcelables in an Android Bundle, so they can travel with screen arguments. The nested builder
 * writes values into one Bundle and hands it out through getBundle; the static getters read them
 * back from any Bundle. Writers and readers agree only through the private key constants, so
 * changing a key string breaks reading of Bundles built with the old string.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.analytics.events.parameters.CategoryLevel;
import ru.quasano.money.analytics.events.parameters.PaymentFormType;
import ru.quasano.money.analytics.events.parameters.ReferrerInfo;
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo;

public final class AnalyticsArgs {

    /**
     * These keys are shared by the builder setters and the static getters, and a value is found
     * only under the same key string.
     */
    private static final String EXTRA_CATEGORY_LEVEL = "ru.quasano.money.extra.CATEGORY_LEVEL";
    private static final String EXTRA_PAYMENT_FORM_TYPE = "ru.quasano.money.extra.PAYMENT_FORM_TYPE";
    private static final String EXTRA_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO";
    private static final String EXTRA_SHOWCASE_INFO = "ru.quasano.money.extra.SHOWCASE_INFO";

    @NonNull
    public static AnalyticsArgsBuilder newBuilder() {
        return new AnalyticsArgsBuilder();
    }

    @Nullable
    public static CategoryLevel getCategoryLevel(@NonNull Bundle bundle) {
        // Bundle.getParcelable returns null when the key is absent, so a null result can also mean
        // the argument was never passed.
        return bundle.getParcelable(EXTRA_CATEGORY_LEVEL);
    }

    @Nullable
    public static PaymentFormType getPaymentFormType(@NonNull Bundle bundle) {
        return bundle.getParcelable(EXTRA_PAYMENT_FORM_TYPE);
    }

    @Nullable
    public static ReferrerInfo getReferrerInfo(@NonNull Bundle bundle) {
        return bundle.getParcelable(EXTRA_REFERRER_INFO);
    }

    @Nullable
    public static ShowcaseInfo getShowcaseInfo(@NonNull Bundle bundle) {
        return bundle.getParcelable(EXTRA_SHOWCASE_INFO);
    }

    public static final class AnalyticsArgsBuilder {

        @NonNull
        private final Bundle bundle;

        /**
         * The constructors are private, so newBuilder is the only way to get a builder, and it
         * starts from an empty Bundle.
         */
        private AnalyticsArgsBuilder() {
            this(new Bundle());
        }

        private AnalyticsArgsBuilder(@NonNull Bundle bundle) {
            this.bundle = bundle;
        }

        @NonNull
        public Bundle getBundle() {
            // Returns the builder's own Bundle field, not a copy, so with* calls made afterwards
            // still change the returned Bundle.
            return bundle;
        }

        @NonNull
        public AnalyticsArgsBuilder withCategoryLevel(@Nullable CategoryLevel categoryLevel) {
            // A null argument stores a null mapping, which the matching getter reads back as null,
            // the same as a missing key.
            bundle.putParcelable(EXTRA_CATEGORY_LEVEL, categoryLevel);
            return this;
        }

        @NonNull
        public AnalyticsArgsBuilder withReferrerInfo(@Nullable ReferrerInfo referrerInfo) {
            bundle.putParcelable(EXTRA_REFERRER_INFO, referrerInfo);
            return this;
        }

        @NonNull
        public AnalyticsArgsBuilder withShowcaseInfo(@Nullable ShowcaseInfo showcaseInfo) {
            bundle.putParcelable(EXTRA_SHOWCASE_INFO, showcaseInfo);
            return this;
        }
    }
}
