/*
 * Creates SurveyFragmentFactoryImpl through its no-argument constructor, so this factory needs no
 * dependencies.
 */
package app.di2;

public final class SurveyDataFactory implements dagger.internal.Factory<SurveyFragmentFactoryImpl> {

    @Override
    public SurveyFragmentFactoryImpl get() {
        return newInstance();
    }

    public static SurveyDataFactory create() {
        // Returns one shared factory, since it holds no state; each get() still builds a new
        // implementation.
        return SingletonHolder.getInstance();
    }

    public static SurveyFragmentFactoryImpl newInstance() {
        return new SurveyFragmentFactoryImpl();
    }

    private static final class SingletonHolder {
        /**
         * Created once, when the JVM first initializes SingletonHolder on the first getInstance
         * call.
         */
        private final static SurveyDataFactory instance = new SurveyDataFactory();

        static SurveyDataFactory getInstance() {
            return instance;
        }
    }
}
