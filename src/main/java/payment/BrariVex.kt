/*
 * Empty view contract that only inherits the members of BaseView.
 */
package payment

import yoo.fines.di.BaseView

interface BrariVex : BaseView {

}
