package app.valrezo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.OffersSearchBinding
import app.cards.CardAdapter
import app.di.BaseFragment
import com.squareup.picasso.Picasso

abstract class ValreZoBaseFragment<VM : ViewModel> : BaseFragment<VM>() {

    /**
     * Nullable fields, so they are assigned after the fragment is created.
     */
    lateinit var picasso: Picasso

    var adapter : CardAdapter? = null
    var gridLayoutManager : GridLayoutManager? = null
    /**
     * Number of items from the end at which the next page is requested; 0 waits for the last item.
     */
    var prefetchThreshold = 0

    var listBinding: OffersSearchBinding? = null

    /** Columns of the offer grid. */
    var spanCount = 1

    // The screen's hooks, run from BaseFragment's steps: the arguments and the view model's
    // observers on create, the views once the layout is inflated, the toolbar and the scene on
    // each resume, and the binding's teardown with the view.
    open fun readArguments(bundle: Bundle?) {}

    open fun observeViewModel() {}

    open fun setupViews(view: View) {}

    open fun setupToolbar() {}

    open fun onScene(scene: Any) {
        super.addScene(scene)
    }

    open fun onLoadingFinished() {}

    open fun onDestroyBinding() {}

    override fun bindViews(view: View) = setupViews(view)

    override fun initViews() = observeViewModel()

    override fun onInitialize(savedInstanceState: Bundle?) = readArguments(savedInstanceState)

    override fun addScene(scene: Any) {
        setupToolbar()
        onScene(scene)
    }

    override fun onDestroyView() {
        onDestroyBinding()
        super.onDestroyView()
    }

    /**
     * One loader at most: BaseFragment holds only the newest, and a load asked for before the last one ended (tab 1's
     * selection, its reselection by the scene, the guest's refresh) would leave the older one up for good.
     */
    fun showProgress() {
        dismissProgressDialog()
        showProgressDialog()
    }

    fun dismissProgress() = dismissProgressDialog()
}
