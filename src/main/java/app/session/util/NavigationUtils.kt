/*
 * Opens outside destinations: the app's store listing, or a URL in a Custom Tab or a browser.
 * openAppStore tries a market link and falls back to the store's web page when no app handles it.
 * openUrl and openCustomTab both look up a Custom Tabs package through CustomTabsResolver and
 * place relative paths under the shop site. openUrl also sets a toolbar colour and slide
 * animations and falls back to a plain browsable VIEW intent, while openCustomTab only swaps the
 * close icon.
 */
package app.session.util

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import app.core.DebugLog
import app.fragments.support.CustomTabsResolver
import browser.TabColorScheme
import browser.TabIntent
import com.eldenex.android.R
import v4.ColorResources

object NavigationUtils {
    val logger = DebugLog()

    object IntentLauncher {

        fun openAppStore(contextWrapper: Context) {
            try {
                val uri =
                    Uri.parse("market://details?id=" + contextWrapper.packageName)
                val myAppLinkToMarket =
                    Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen off the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
                val flagsForGoogle = (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                myAppLinkToMarket.addFlags(flagsForGoogle)

                try {
                    contextWrapper.startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    // If this fallback also fails, the outer catch only prints the error.
                    contextWrapper.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + contextWrapper.packageName)
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        // The two paths treat a bare path differently. With a Custom Tabs package it goes under
        // the shop site; without one it only gets an https scheme and is read as a host name.
        fun openUrl(contextWrapper: Context, url: String) {
            val customTabPackageName = CustomTabsResolver.findPackage(contextWrapper)
            // Without a Custom Tabs provider the default browser is used
            customTabPackageName?.let {

                val builder = TabIntent.Builder()
                val customTabToolbarColor =
                    R.color.rite_aid_blue
                // OR with -0x1000000 sets the top byte to 0xFF, making the colour fully opaque,
                // for example 0x00336699 becomes 0xFF336699.
                @ColorInt val toolbarColor =
                    ColorResources.Colors.get(contextWrapper, customTabToolbarColor) or -0x1000000
                val defaultColorSchemeParams = TabColorScheme.Builder()
                defaultColorSchemeParams.toolbarColor = toolbarColor
                builder.colorSchemeBundle = TabColorScheme(defaultColorSchemeParams.toolbarColor).toBundle()

                val customTabsIntent = builder.intent
                customTabsIntent.putExtra(
                    CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
                    CustomTabsIntent.NO_TITLE
                )
                customTabsIntent.putExtra(
                    CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, true
                )
                // The tab slides in from the right on opening; the exit bundle below reverses the
                // motion on closing.
                builder.startAnimationBundle = ActivityOptions.makeCustomAnimation(
                    contextWrapper,
                    R.anim.slide_from_right, R.anim.slide_to_left
                ).toBundle()

                customTabsIntent.putExtra(
                    CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE,
                    ActivityOptions.makeCustomAnimation(
                        contextWrapper,
                        R.anim.slide_from_left, R.anim.slide_to_right
                    ).toBundle()
                )

                val customTabObj = builder.build()
                customTabObj.intent.setPackage(customTabPackageName)

                // A URL is kept as given only when it contains both the shop domain and http;
                // anything else is appended to the site root as a path.
                customTabObj.intent.data =
                    Uri.parse(
                        if(url.contains("shop.example") &&
                                url.contains("http"))
                        url else ("https://www.shop.example/$url")
                    )
                contextWrapper.startActivity(customTabObj.intent, customTabObj.startAnimationBundle)

            } ?: run {

                val viewIntent = Intent("android.intent.action.VIEW")
                viewIntent.setDataAndType(
                    Uri.parse(
                        if ((url.startsWith("http", true) ||
                                    url.startsWith("https", true))
                        )
                            url
                        else ("https://$url")
                    ), "text/html"
                )
                viewIntent.addCategory("android.intent.category.BROWSABLE")

                try {
                    // If no app can view it, the exception is caught and nothing opens.
                    contextWrapper.startActivity(viewIntent, null)
                } catch (ex: ActivityNotFoundException) {
                    Log.getStackTraceString(ex)
                }

            }

        }

        fun openCustomTab(contextWrapper: Context, url: String) {

            var url1 = url
            // Same rule as openUrl's Custom Tab path, but applied whether or not a Custom Tabs
            // package exists.
            if(!url.contains("shop.example")
                || !url.contains("http")) {
                url1 = "https://www.shop.example/$url"
            }

            val _tabBuilder = TabIntent.Builder()
            // The close button shows the back-arrow drawable, decoded to a bitmap, in place of the
            // default icon.
            _tabBuilder.intent.putExtra(
                CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON,
                BitmapFactory.decodeResource(contextWrapper.resources, R.drawable.ic_back_arrow_grey)
            )

            val customTabObj = _tabBuilder.build()
            val customTabPackageName = CustomTabsResolver.findPackage(contextWrapper)
            // With no Custom Tabs package the intent is left without one, so the system chooses
            // the handler.
            if (customTabPackageName != null) {
                customTabObj.intent.setPackage(customTabPackageName)
            }

            // Any failure while parsing or starting, including no handler, is only printed.
            try {
                customTabObj.intent.data = Uri.parse(url1)
                contextWrapper.startActivity(
                    customTabObj.intent, customTabObj.startAnimationBundle
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


}
