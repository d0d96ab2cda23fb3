package ui.theme

import androidx.appcompat.app.AppCompatActivity

/**
 * Must be assigned before first read or access throws.
 */
abstract class BaseThemedActivity : AppCompatActivity() {
    lateinit var currentTheme: ColorTheme
}
