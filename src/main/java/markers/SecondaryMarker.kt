/*
 * Marker interface that extends BaseView and adds no members of its own.
 */
package markers

import yoo.fines.di.BaseView

interface SecondaryMarker : BaseView
