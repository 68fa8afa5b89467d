package com.eldenex.android.rewards

import androidx.appcompat.app.AppCompatActivity

/**
 * The tab host that can show the join-rewards dialog. RewardsFragment's join link opens it only
 * under such a host; under any other activity the link does nothing.
 */
abstract class KTTabActivity : AppCompatActivity() {
    abstract fun displayDialogRARewards()
}
