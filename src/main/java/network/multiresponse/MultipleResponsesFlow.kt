package network.multiresponse

import kotlin.jvm.internal.Ref

/**
 * Deferred-directive aware flow for processing multiple GraphQL network responses.
 */
internal class MultipleResponsesFlow(
  private val upstream: zz.f_2<y00.h_2>,
  private val operation: ja.g0_2<*>,
  private val responseAdapter: ja.r_2,
  private val mergeState: Ref.ObjectRef<@JvmSuppressWildcards Any?>
) : zz.f_2<ja.f_2<@JvmSuppressWildcards Any?>> {
  /**
   * Each collection wraps the upstream collector, so every payload passes through the same shared
   * merge state.
   */
  override suspend fun collect(collector: zz.g_2<ja.f_2<Any?>>) {
    upstream.collect(
        MultipleResponsesCollector(collector, operation, responseAdapter, mergeState)
    )
  }

  /**
   * Merges each incoming payload into the shared merger state and emits the resulting response,
   * marking whether more payloads follow. Nothing is emitted while the merged result is empty.
   */
  class MultipleResponsesCollector(
    private val downstream: zz.g_2<ja.f_2<Any?>>,
    private val operation: ja.g0_2<*>,
    private val responseAdapter: ja.r_2,
    private val mergeState: Ref.ObjectRef<Any?>
  ) : zz.g_2<y00.h_2> {
    override suspend fun emit(value: y00.h_2) {
      // The merger is created lazily on the first payload and then reused, so later payloads merge
      // into earlier ones.
      if (mergeState.element == null) {
        mergeState.element = va.d_2()
      }

      val merger = mergeState.element as va.d_2
      val body = na.a_2.a(na.d_2(value)) as Map<String, Any?>
      val merged = merger.b(body)
      // Read after merging, so the deferred fields include the ones this payload brought in.
      val deferredFields = merger.d
      val hasNext = !merger.e

      // When the merger reports nothing to emit yet, this payload produces no response downstream.
      val response = if (merger.f) {
        null
      } else {
        val result = na.h_2(emptyList(), merged)

        val response =
          ja.h0_2.a<Any?>(ja.a_2.a(responseAdapter, deferredFields), operation, result).b()
            .apply { g = hasNext }
            .b()

        response
      }

      if (response != null) {
        downstream.emit(response)
      }
    }
  }
}
