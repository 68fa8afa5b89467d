/*
 * Holds three weak-keyed maps for reusing URL and click spans per annotated range or link key; an
 * entry drops once its key is no longer strongly referenced.
 */
package app.analytics3

import android.text.style.URLSpan
import app.supply.AnnotatedString
import app.supply.LinkKey
import app.supply.SpanAction
import java.util.WeakHashMap

class LinkSpanCache {
    @JvmField
    val linkSpansByRange = WeakHashMap<AnnotatedString.Range<SpanAction.Url>, URLSpan>()
    @JvmField
    val linkSpans: WeakHashMap<LinkKey, URLSpan> = WeakHashMap<LinkKey, URLSpan>()
    @JvmField
    val clickableSpans = WeakHashMap<AnnotatedString.Range<SpanAction>, ClickableLink>()

}
