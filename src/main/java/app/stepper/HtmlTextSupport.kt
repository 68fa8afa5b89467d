package app.stepper

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import theme.AppTheme

@Composable
fun HtmlText(
    html: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onSurface
) {
    // Follow Each Sentence End with a Double Line Break
    val span = remember(html) {

        // Transform into Spannable
        HtmlCompat.fromHtml(
            html.replace("[.!?]\\s".toRegex(), "$0<br><br>"),
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
        ).let { SpannableString.valueOf(it) }.also { spanned ->

            // Get Instances of BulletSpan
            for (bulletSpan in spanned.getSpans(0, spanned.length, BulletSpan::class.java)) {

                // Range and Flags of the Current BulletSpan
                val startMargin = spanned.getSpanStart(bulletSpan)
                // The range and flags are read before the span is removed, since they can no
                // longer be queried afterwards.
                val endMargin = spanned.getSpanEnd(bulletSpan)
                val flags = spanned.getSpanFlags(bulletSpan)

                // Replace the BulletSpan
                spanned.removeSpan(bulletSpan)

                // A 32-pixel indent covering the same range as the bullet, so wrapped lines line
                // up under the bullet text.
                val newLeadingMarginSpan = LeadingMarginSpan.Standard(32)
                val newBulletSpan =

                    // Check Against Android Build SDK
                    when {

                        // Colored BulletSpan Constructor Added API 28
                        SDK_INT >= P -> BulletSpan(12, color.hashCode())
                        else -> BulletSpan(12)
                    }

                // Apply the Bullet Span
                spanned.setSpan(newLeadingMarginSpan, startMargin, endMargin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The new bullet keeps the original span's flags, while the margin span is always
                // exclusive-exclusive.
                spanned.setSpan(newBulletSpan, startMargin, endMargin, flags)
            }

            // Attach Color to Entire Span
            spanned.setSpan(ForegroundColorSpan(color.hashCode()), 0, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // The factory runs once per view; the update block sets the text again on every recomposition.
    // A new span is only built when html changes.
    AndroidView(modifier = modifier, factory = HtmlTextFactory) {
        it.text = span
    }
}
