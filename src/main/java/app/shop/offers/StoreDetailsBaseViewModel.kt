/*
 * Open base view model that exposes the store service and account manager to store-details
 * subclasses.
 */
package app.shop.offers

import app.account2.AccountManager
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAService

public open class StoreDetailsBaseViewModel(
    public val service: RAService,
    public val accountManager: AccountManager
) : BaseViewModel();
