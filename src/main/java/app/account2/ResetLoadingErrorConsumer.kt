package app.account2

import io.reactivex.rxjava3.functions.Consumer

class ResetLoadingErrorConsumer(private val accountManager: AccountManager) : Consumer<Throwable> {
    /**
     * Clears the renewing flag so a later renewal can start.
     */
    override fun accept(it: Throwable) {
        accountManager.isRenewing = false
        it.printStackTrace()
    }
}
