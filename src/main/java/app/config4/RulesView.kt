/*
 * Marker view contract that extends BaseView and adds no members of its own.
 */
package app.config4

import yoo.fines.di.BaseView

interface RulesView : BaseView
