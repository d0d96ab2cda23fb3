/*
 * Declares a view contract whose only members come from BaseView.
 */
package app.session.api

import yoo.fines.di.BaseView

interface SessionContract : BaseView
