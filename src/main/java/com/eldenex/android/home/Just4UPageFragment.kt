/*
 * Renders one page of a two-tile Just4U pager. bindViews reads the page index and this page's
 * entries from the arguments, binds the views and takes the click listener from a HomeMoreFragment
 * parent. addScene then fills the first tile and, when a second entry exists, the second, hiding
 * the second frame otherwise. A tap turns the tile into a position in the parent's full category
 * list, and the parent opens that entry and records a tracking event.
 */
package com.eldenex.android.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import butterknife.BindBool
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.eldenex.android.R
import com.eldenex.entity.home.more.just4u.ContentTilecategory
import com.eldenex.logic.home.MorePageViewModel
import com.squareup.picasso.Picasso
import app.fragments.support.BundleExtras
import app.fragments.support.HomeMoreFragment
import app.fragments.support.Just4UPageHiltBase
import java.util.ArrayList
import java.util.Locale
import util.BuildFlags

/**
 * One page of Just4U content tiles, showing up to two entries.
 *
 */
class Just4UPageFragment : Just4UPageHiltBase<MorePageViewModel>() {
  /**
   * Zero-based page number from the "page_index" argument; stays 0 without arguments. Multiplied
   * by pageCount to turn a tap into a position in the parent's list.
   */
  var pageIndex = 0

  /**
   * Entries for this page only; starts empty, so addScene draws nothing if no arguments were
   * given. Only indexes 0 and 1 are read.
   */
  private var contentList: List<ContentTilecategory?>? = ArrayList(0)

  // Tiles shown on each page
  val pageCount: Int
    get() = 2

  @JvmField @BindDimen(R.dimen.keyline_1) var keyline = 0

  @JvmField @BindBool(R.bool.is_tablet) var isTablet = false

  @JvmField @BindView(R.id.txt_pager_1) var txtPage1: TextView? = null

  @JvmField @BindView(R.id.txt_pager_2) var txtPage2: TextView? = null

  @JvmField @BindView(R.id.fl_pager1) var flPager1: FrameLayout? = null

  @JvmField @BindView(R.id.fl_pager2) var flPager2: FrameLayout? = null

  @JvmField @BindView(R.id.img_pager_1) var imgPage1: ImageView? = null

  @JvmField @BindView(R.id.img_pager_1badge) var imgPage1badge: ImageView? = null

  @JvmField @BindView(R.id.img_pager_2) var imgPage2: ImageView? = null

  @JvmField @BindView(R.id.img_pager_2badge) var imgPage2badge: ImageView? = null

  /**
   * Set in bindViews only when the parent is a HomeMoreFragment and cleared in onDestroyView;
   * while null, taps do nothing.
   */
  private var pagerCallback: HomeMoreFragment.PageClickListener? = null

  val picasso: Picasso = Picasso.get()

  @get:LayoutRes
  override val layoutId: Int
  get() = R.layout.fragment_just4u_page

  override val viewModel: MorePageViewModel by viewModels() 
  override fun initViews() {
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
  }

  /**
   * Needs bindViews to have run first, since every view is dereferenced with !!. With a single
   * entry, tile one is filled and the second frame turns invisible, still keeping its space in the
   * layout.
   */
  override fun addScene(scene: Any) {
    super.addScene(scene)
    if (!contentList.isNullOrEmpty()) {
      txtPage1!!.setText(contentList!!.get(INITIAL_INDEX)!!.title)
      imgPage1badge!!.setBackgroundResource(getBadgeResource(INITIAL_INDEX))
      if (!TextUtils.isEmpty(contentList!!.get(INITIAL_INDEX)!!.thumbnailImage)) {
        // Thumbnail paths are relative and get a fixed host prefix; an empty path leaves the image
        // as it is.
        picasso.load("https://www.drugstore.example/"
            + contentList!!.get(INITIAL_INDEX)!!.thumbnailImage).into(imgPage1, null)
      }
      if (contentList!!.size > 1) {
        txtPage2!!.setText(contentList!!.get(1)!!.title)
        imgPage2badge!!.setBackgroundResource(getBadgeResource(1))
        if (!TextUtils.isEmpty(contentList!!.get(1)!!.contentType)) {
          picasso.load(contentList!!.get(1)!!.contentType).into(imgPage1badge, null)
        }
        if (!TextUtils.isEmpty(contentList!!.get(1)!!.thumbnailImage)) {
          picasso.load("https://www.drugstore.example/"
              + contentList!!.get(1)!!.thumbnailImage).into(imgPage2, null)
        }
      } else {
        flPager2!!.setVisibility(View.INVISIBLE)
      }
    }
  }

  override fun bindViews(view: View) {
    ButterKnife.bind(this, view)
    // Either reader must return a list: a missing "page_content" entry makes the non-null cast
    // throw.
    val bundle: Bundle? = arguments
    if (bundle != null) {
      pageIndex = bundle.getInt("page_index")
      if (BuildFlags.useTypedExtras) {
        contentList = BundleExtras.getPageContent(bundle) as List<ContentTilecategory?>
      } else {
        contentList = bundle.getSerializable("page_content") as List<ContentTilecategory?>
      }
    }
    val parent: Fragment? = parentFragment
    // Any other parent leaves pagerCallback null, which turns both tiles into no-ops.
    if (parent is HomeMoreFragment) {
      pagerCallback = parent.pageClickListener
    }
    // Both frames share one listener; onPagerClick tells them apart by view id.
    flPager1!!.setOnClickListener(clickListener)
    flPager2!!.setOnClickListener(clickListener)
    setStatusBarColor(R.color.brand_blue)
  }

  override fun onDestroyView() {
    // Dropped before the view goes away so this page keeps no reference to the parent's listener
    // afterwards.
    pagerCallback = null
    super.onDestroyView()
  }

  /**
   * Exact, case-sensitive match on contentType; any other value, null included, gives 0. which
   * must index a non-null entry.
   */
  fun getBadgeResource(which: Int): Int {
    var resId: Int = 0
    when (contentList!!.get(which)!!.contentType) {
      "Music" -> resId = R.drawable.ic_music
      "Video" -> resId = R.drawable.ic_video
      "Article" -> resId = R.drawable.ic_article
      "Generic" -> resId = R.drawable.ic_generic
    }
    return resId
  }

  val clickListener: View.OnClickListener = View.OnClickListener { view -> onPagerClick(view) }

  companion object {
    /**
     * Offset of the first tile on a page, and the position used when the view id matches neither
     * frame.
     */
    private val INITIAL_INDEX: Int = 0

    // Opens the tapped tile's page in the parent and tracks the click
    @JvmStatic
    fun Just4UPageFragment.onPagerClick(view: View) {
      if (pagerCallback != null) {
        // Position is pageIndex × pageCount plus the tile offset: on page 3, the first tile gives
        // 6 and the second 7.
        var position = INITIAL_INDEX
        when (view.getId()) {
          R.id.fl_pager1 -> {
            position = this.pageIndex * this.pageCount
          }
          R.id.fl_pager2 -> {
            position = this.pageIndex * this.pageCount + 1
          }
        }
        val callback: HomeMoreFragment.PageClickListener? = pagerCallback
        if (callback != null) {
          // Positions refer to the parent's whole category list, not to this page's contentList.
          val parentFragment: HomeMoreFragment = callback.homeFragment
          val count: Int = parentFragment.just4uCategories.size
          // Opening the page and tracking its title both read the entry, so both are guarded by the
          // bounds check; a position past the parent's list does nothing.
          if (count > 0 && position < parentFragment.just4uCategories.size) {
            parentFragment.openHelpPage("https://www.drugstore.example/" + parentFragment.just4uCategories.get(position).path)
            // A fixed locale keeps the lowercased event name the same whatever the device language
            // is.
            val locale: Locale = Locale.ENGLISH
            val title: String? = parentFragment.just4uCategories.get(position).title
            parentFragment.trackEvent(title!!.lowercase(locale), "just for you")
          }
        }
      }
    }
  }
}
