package network.multiresponse

internal object MultipleResponsesErrorMapper {
  /**
   * Return type Nothing: this always throws, rethrowing the ta.b_2 type as is and wrapping
   * anything else with the cause kept.
   */
  fun map(error: Throwable): Nothing {
    throw when (error) {
      is ta.b_2 -> error
      else -> ta.f_2("Failed to parse GraphQL http network response", error)
    }
  }
}
