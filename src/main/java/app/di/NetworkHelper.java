/*
 * Small unrelated callbacks on one stateless class: a string joiner, a provider factory, a
 * response interceptor, an error listener, a JSON decoder and a list-diff identity check.
 */
package app.di;

import android.util.JsonReader;

import decoding.JsonDecoder;
import errors.ErrorListener;
import interception.Chain;
import interception.Request;
import interception.Response;
import interception.ResponseFactory;
import interception.ResponseInterceptor;
import interception.Status;
import json.JsonParser;
import keyed.Keyed;
import providers.Provider;
import injection.DoubleCheckProvider;

public final class NetworkHelper implements ResponseInterceptor, ErrorListener, JsonDecoder, JsonParser.DiffCallback {
    /**
     * Appends both strings and returns the builder's whole content, including anything it already
     * held; for example, a builder holding "a" with "b" and "c" gives "abc".
     */
    public static String joinStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static Provider createPageProvider(EldeNexComponent eldeNexComponent, int id) {
        return DoubleCheckProvider.of(new EldeNexComponent.ServiceProvider<>(eldeNexComponent, id));
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request;
        // The response uses the request's resolved start and end offsets and a flag that is true
        // only when the chain status is CROSSED; adjust then receives the chain as well.
        Response response = new Response(request.resolve(request.startOffset), request.resolve(request.endOffset), chain.status() == Status.CROSSED);
        return ResponseFactory.adjust(response, chain);
    }
    /**
     * Any error passed here is dropped, with nothing logged or rethrown.
     */
    @Override
    public void onError(Exception error) {}

    @Override
    public Object decode(JsonReader reader) {
        return JsonParser.parse(reader);
    }
    @Override
    public boolean areItemsTheSame(Keyed oldItem, Keyed newItem) {
        // Items count as the same when the new item matches the old item's key, so identity
        // depends on the key alone, not on the content.
        return newItem.matches(oldItem.key());
    }
}
