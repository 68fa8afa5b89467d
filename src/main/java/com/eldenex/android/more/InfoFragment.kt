/*
 * Hosts the info screen as Compose content inside a view-based layout, with an InfoViewModel
 * scoped to this fragment through viewModels().
 */
package com.eldenex.android.more

import android.view.View
import androidx.fragment.app.viewModels
import app.injection.InfoFragmentComposable
import app.injection.InfoFragmentBase
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentInfoBinding
import com.eldenex.logic.more.InfoViewModel

class InfoFragment :
    InfoFragmentBase<InfoViewModel>() {

    override val layoutId: Int = R.layout.fragment_info

    override val viewModel: InfoViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun initViews() {
    }


    override fun bindViews(
        view: View
    ) {
        // View binding's bind throws if the view lacks the compose view's id, so view must be the
        // inflated fragment_info root.
        val composeView = FragmentInfoBinding.bind(view).composeViewInfo

        setComposeContent(composeView) { InfoFragmentComposable(fragment = this).invoke() }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }
}
