package res;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    public static final int onboardingMain = R.layout.activity_onboarding_main;

    private LayoutIds() {
    }
}
