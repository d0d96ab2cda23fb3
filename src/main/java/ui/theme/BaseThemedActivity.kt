/*
 * Base MVP activity holding the applied theme, which must be assigned before any read.
 */
package ui.theme

import moxy.MvpAppCompatActivity

abstract class BaseThemedActivity : MvpAppCompatActivity() {
    lateinit var currentTheme: ColorTheme
}
