/*
 * Shows one page of up to three recommended products, each slot with a name and a thumbnail,
 * inside a parent pager. The arguments supply the page index and that page's item list. bindViews
 * reads them, hooks up the click handlers and fills the slots, and addScene fills the slots again.
 * A click turns its slot into a position in the parent's full recommended list: page index times
 * page size plus the slot number. It then opens that item's page and tracks the tap through the
 * parent fragment.
 */
package com.eldenex.android.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import butterknife.BindBool
import butterknife.BindDimen
import butterknife.BindView
import com.eldenex.android.R
import com.eldenex.entity.home.more.recommended4u.RecommendedForYouItem
import com.eldenex.logic.home.MorePageViewModel
import com.squareup.picasso.Picasso
import app.fragments.support.HiltRecommendedFragmentBase
import app.fragments.support.HomeMoreFragment
import app.fragments.support.BundleContentReaders
import java.util.Locale
import util.BuildFlags

class Recommended4UFragment: HiltRecommendedFragmentBase<MorePageViewModel>() {

    @JvmField
    @BindBool(R.bool.is_tablet)
    var isTablet: Boolean = false

    @JvmField
    @BindDimen(R.dimen.keyline_1)
    var keyline: Int = 0
    override val layoutId get() = R.layout.fragment_recommended_4u_page

    override val viewModel: MorePageViewModel by viewModels()
    @JvmField
    @BindView(R.id.img_pager_1)
    var imgPage1: ImageView? = null
    @JvmField
    @BindView(R.id.img_pager_2)
    var imgPage2: ImageView? = null
    @JvmField
    @BindView(R.id.img_pager_3)
    var imgPage3: ImageView? = null
    @JvmField
    @BindView(R.id.ll_pager1)
    var llPager1: LinearLayout? = null
    @JvmField
    @BindView(R.id.ll_pager2)
    var llPager2: LinearLayout? = null
    @JvmField
    @BindView(R.id.ll_pager3)
    var llPager3: LinearLayout? = null
    @JvmField
    @BindView(R.id.txt_pager_1)
    var txtPage1: TextView? = null
    @JvmField
    @BindView(R.id.txt_pager_2)
    var txtPage2: TextView? = null
    @JvmField
    @BindView(R.id.txt_pager_3)
    var txtPage3: TextView? = null

    private val picasso: Picasso = Picasso.get()
    /**
     * Zero-based page number, read from the arguments; it stays 0 when there are no arguments.
     */
    var pageIndex = 0
    private val pageSize = 3
    /**
     * Items for this page only; bindItems shows at most the first three entries.
     */
    var items: List<RecommendedForYouItem?>? = ArrayList()

    /**
     * Set only when the parent is a HomeMoreFragment and cleared in onDestroyView; while it is
     * null, slot clicks are ignored.
     */
    private var listener: HomeMoreFragment.PageClickListener? = null

    private val itemClickListener = View.OnClickListener { view -> onPagerClick(view) }


    override fun onInitialize(savedInstanceState: Bundle?) {

    }

    override fun initViews() {

    }

    /**
     * Rebinds the slots after the base class has handled the scene.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        bindItems()
    }

    override fun bindViews(view: View) {
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so a missing index means the first
            // page.
            pageIndex = arguments!!.getInt("page_index")

            // The build flag picks which reader decodes the page items; both paths cast the result
            // to a list of RecommendedForYouItem.
            items= if(BuildFlags.useTypedExtras)
                BundleContentReaders.getRecommendedPageContent(arguments!!) as List<RecommendedForYouItem?>
            else
                @Suppress("DEPRECATION") arguments!!.getSerializable("page_content") as List<RecommendedForYouItem?>
        }

        val parentFragment = this.parentFragment


        if (parentFragment is HomeMoreFragment) {
            listener = parentFragment.pageClickListener
        }

        llPager1?.setOnClickListener(itemClickListener)
        llPager2?.setOnClickListener(itemClickListener)
        llPager3?.setOnClickListener(itemClickListener)

        setStatusBarColor(R.color.brand_blue)
        bindItems()
    }

    /**
     * Dropping the listener before the view is torn down turns any later slot click into a no-op.
     */
    override fun onDestroyView() {
        this.listener = null
        super.onDestroyView()
    }

    /**
     * Fills the slots in order, and an empty or null list leaves all three untouched. With two
     * items, slots one and two are filled and slot three is hidden. With one item, slots two and
     * three are hidden.
     */
    fun bindItems() {


        items?.let{
        if ( it.isNotEmpty()) {

            // This slot needs a non-null first item and a bound text view, because both are
            // dereferenced with non-null assertions.
            txtPage1!!.text = it[0]!!.productName

            // An empty or null thumbnail URL skips the image load, so the view keeps whatever
            // image it already had.
            if (TextUtils.isEmpty(it[0]!!.productThumbnailUrl) == false) {

                picasso.load(it[0]!!.productThumbnailUrl).into(imgPage1, null)
            }

            if (it.size > 1) {
                txtPage2?.setText(it[1]!!.productName)
                if (TextUtils.isEmpty(it[1]!!.productThumbnailUrl) == false) {
                    picasso.load(it[1]!!.productThumbnailUrl).into(imgPage2, null)
                }

            } else {
                // INVISIBLE hides the slot but keeps its space in the layout.
                llPager2?.setVisibility(View.INVISIBLE)
                llPager3?.setVisibility(View.INVISIBLE)
            }

            if (it.size > 2) {
                txtPage3?.setText(it[2]!!.productName)




                if (TextUtils.isEmpty(it[2]!!.productThumbnailUrl) == false) {
                    picasso.load(it[2]!!.productThumbnailUrl).into(imgPage3, null)
                }
            } else {
                llPager3?.setVisibility(View.INVISIBLE)
            }
        }
        }
    }


    /**
     * Example: on page 2 with three items per page, the middle slot maps to 2 * 3 + 1 = 7 in the
     * parent's list. A view id that matches no slot keeps index 0.
     */
    private fun onPagerClick(view: View) {
        if (listener != null) {
            var index = 0
            when (view.getId()) {
                R.id.ll_pager1 -> index = pageIndex * pageSize
                R.id.ll_pager2 -> index = pageIndex * pageSize + 1
                R.id.ll_pager3 -> index = pageIndex * pageSize + 2
            }

            val homeMoreFragment = listener!!.homeFragment
             // Opening the page needs a non-empty list and an index inside it; a missing product
             // URL becomes an empty string.
             if (homeMoreFragment.recommendedItems.size > 0 && index < homeMoreFragment.recommendedItems.size)
                homeMoreFragment.openHelpPage(homeMoreFragment.recommendedItems.get(index).productPageUrl.orEmpty())
            // The event label is the item name lowercased with English rules, so it does not
            // change with the device locale.
            homeMoreFragment.trackEvent(homeMoreFragment.recommendedItems.get(index).productName!!.lowercase(
                Locale.ENGLISH
            ), "recommended for you")
        }
    }

   companion object {
       const val DEFAULT_INDEX = 0
   }
}
