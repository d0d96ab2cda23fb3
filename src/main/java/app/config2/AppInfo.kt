package app.config2

/**
 * Класс с информацией о приложении
 */
class AppInfo {

    companion object {
        private var PACKAGE_NAME = "ru.sberbankmobile"
        /**
         * Always returns the value set in the initializer; nothing in this class reassigns it.
         */
        fun getAppPackage() : String = PACKAGE_NAME

    }
}
