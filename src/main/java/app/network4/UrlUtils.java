/*
 * Builds a child URI. It parses the base with OkHttp's HttpUrl, appends segments split on '/', and
 * then rebuilds the URI without any empty segments.
 */
package app.network4;

import java.net.URI;
import java.util.List;

import okhttp3.HttpUrl;

public abstract class UrlUtils {
    /**
     * <p>
     *     Appends path segments to a URI and drops any empty segments from the result.
     * </p>
     * @param base base URI that needs a part appended into it.
     * @param part the segments to append; a '/' separates several segments.
     *
     * @return the resultant URI
     */
    public static URI appendPathSegment(URI base, String part) {
        HttpUrl baseUrl = HttpUrl.get(base);

        HttpUrl target = baseUrl.newBuilder()
                .addPathSegments(part)
                .build();

        // remove empty segments
        List<String> pathSegments = target.pathSegments();
        HttpUrl.Builder sanitized = target.newBuilder();
        // The loop walks backward so that the indexes from target's unchanged segment list stay
        // aligned with the builder while segments are removed. For example, base path /a with part
        // "b//c" gives the segments a, b, empty, c; index 2 is removed, which leaves /a/b/c.
        for (int i = pathSegments.size() - 1; i >= 0; i--) {
            if (pathSegments.get(i).isEmpty()) {
                sanitized.removePathSegment(i);
            }
        }
        return sanitized.build().uri();
    }
}
