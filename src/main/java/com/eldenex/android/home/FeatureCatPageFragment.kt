/*
 * Shows one page of up to three featured categories, each in a slot with a title and a thumbnail
 * loaded through Picasso. bindViews must run first: it binds the views with ButterKnife, reads the
 * category list and page index from the arguments, and takes the click listener from a parent
 * HomeMoreFragment. addScene then fills the slots from that list. A click turns the slot into an
 * index across all pages and looks it up in the parent's homeFragment.featuredCategories to open a
 * help page and track an event.
 */
package com.eldenex.android.home

import app.fragments.support.BundleContentReaders
import app.fragments.support.FeatureCatPageHiltBase
import app.fragments.support.HomeMoreFragment
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import butterknife.BindBool
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.eldenex.android.R
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory
import com.eldenex.logic.home.MorePageViewModel
import com.squareup.picasso.Picasso
import java.util.Locale
import util.BuildFlags

class FeatureCatPageFragment : FeatureCatPageHiltBase<MorePageViewModel>() {

    @JvmField
    @BindBool(R.bool.is_tablet)
    var isTablet = false

    @JvmField
    @BindDimen(R.dimen.keyline_1)
    var keyline = 0

    @JvmField
    @BindView(R.id.txt_pager_1)
    var txtPage1: TextView? = null

    @JvmField
    @BindView(R.id.txt_pager_2)
    var txtPage2: TextView? = null

    @JvmField
    @BindView(R.id.txt_pager_3)
    var txtPage3: TextView? = null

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

    /**
     * Zero-based page number. With pageSize 3, page 2 covers overall indexes 6 to 8.
     */
    var pageIndex = 0

    var pageClickListener: HomeMoreFragment.PageClickListener? = null

    /**
     * Stays empty until bindViews reads the arguments. While it is empty, addScene leaves every
     * slot as the layout defines it.
     */
    var pages: List<FeaturedCategory> = ArrayList()

    private val imageLoader2 = Picasso.get()

    override val layoutId: Int get() = R.layout.fragment_feature_cat_page

    private val pageSize = 3

    private val morePageViewModel: MorePageViewModel by viewModels()

    override val viewModel: MorePageViewModel get() {
        return morePageViewModel
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
    }

    override fun initViews() {
    }

    /**
     * With one item only slot 1 is filled and slots 2 and 3 are made invisible. With two items
     * slot 3 is made invisible. Items beyond the third are ignored.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        if (pages.isNotEmpty()) {
            txtPage1!!.text = pages[0].title
            // A thumbnail is only requested when its path is not empty; otherwise the image view
            // keeps what the layout gives it.
            if (!TextUtils.isEmpty(pages[0].thumbnailImage)) {
                imageLoader2.load("https://www.pharmacy.example/" + pages[0].thumbnailImage).into(imgPage1, null)
            }

            if (pages.size > 1) {
                txtPage2?.text = pages[1].title
                if (!TextUtils.isEmpty(pages[1].thumbnailImage)) {
                    imageLoader2.load("https://www.pharmacy.example/" + pages[1].thumbnailImage).into(imgPage2, null)
                }
            } else {
                llPager2?.visibility = View.INVISIBLE
                llPager3?.visibility = View.INVISIBLE
            }

            if (pages.size > 2) {
                txtPage3?.text = pages[2].title
                if (!TextUtils.isEmpty(pages[2].thumbnailImage)) {
                    imageLoader2.load("https://www.pharmacy.example/" + pages[2].thumbnailImage).into(imgPage3, null)
                }
            } else {
                llPager3?.visibility = View.INVISIBLE
            }
        }
    }

    override fun bindViews(view: View) {
        ButterKnife.bind(this, view)

        val bundle = arguments
        if (bundle != null) {
            pages =
                (if (BuildFlags.useTypedExtras) {
                    BundleContentReaders.getPageContent(bundle)
                } else {
                    bundle.getSerializable("page_content")
                }) as List<FeaturedCategory>
            // If "page_index" is absent, getInt returns 0, so the first page is assumed.
            pageIndex = bundle.getInt("page_index")
        }

        val parent = parentFragment

        // If the parent is not a HomeMoreFragment, pageClickListener stays null and every click is
        // ignored.
        if (parent is HomeMoreFragment) {
            pageClickListener = parent.pageClickListener
        }

        llPager1?.setOnClickListener(itemClickHandler)
        llPager2?.setOnClickListener(itemClickHandler)
        llPager3?.setOnClickListener(itemClickHandler)
        setStatusBarColor(R.color.brand_blue)
    }

    /**
     * The slot becomes an overall index: on page 1, slot 3 gives 3 * 1 + 2 = 5. That index is
     * looked up in the parent's homeFragment.featuredCategories, not in this page's own pages
     * list. The help page only opens when the index is inside that list.
     */
    private val itemClickHandler =
        View.OnClickListener { view ->
            if (pageClickListener != null) {
                // A view id other than the three slots leaves the index at 0.
                var contentIndex = 0
                when (view.id) {
                    R.id.ll_pager1 -> {
                        contentIndex = pageSize * pageIndex
                    }
                    R.id.ll_pager2 -> {
                        contentIndex = pageSize * pageIndex + 1
                    }
                    R.id.ll_pager3 -> {
                        contentIndex = pageSize * pageIndex + 2
                    }
                }

                pageClickListener?.run {
                    homeFragment.run {
                        if (featuredCategories.size > 0 &&
                            contentIndex < featuredCategories.size
                        ) {
                            openHelpPage("https://www.pharmacy.example/" + featuredCategories[contentIndex].path)
                        }
                        trackEvent(
                            featuredCategories[contentIndex].title!!.lowercase(
                                Locale.ENGLISH
                            ),
                            "featured categories"
                        )
                    }
                }
            }
        }

    /**
     * The listener is cleared so the fragment no longer holds the parent's listener once its view
     * is gone.
     */
    override fun onDestroyView() {
        pageClickListener = null
        super.onDestroyView()
    }
}
