/*
 * Marker view contract for theme screens, adding nothing to BaseView.
 */
package fines.di4

import yoo.fines.di.BaseView

interface ThemeContract : BaseView {
}
