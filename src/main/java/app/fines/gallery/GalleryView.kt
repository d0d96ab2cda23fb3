/*
 * Marker view for the gallery screen, adding nothing beyond the base view contract.
 */
package app.fines.gallery

import yoo.fines.di.BaseView

interface GalleryView : BaseView
