package app.settings.defaults;

/** Класс содержит настройки-дефолты */
public class DefaultSettingsImpl implements DefaultSettings {

    /** см. {@link settings.Settings#getCode()} */
    @Override
    public String getCode() {
        // Fixed code for the default set; isDefault returns true to match.
        return "DEF";
    }

    /** см. {@link settings.Settings#isDefault()} */
    @Override
    public boolean isDefault() {
        return true;
    }
}
