package network.multiresponse

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloParseException

internal object MultipleResponsesErrorMapper {
  /**
   * Return type Nothing: this always throws, rethrowing an ApolloException as is and wrapping
   * anything else with the cause kept.
   */
  fun map(error: Throwable): Nothing {
    throw when (error) {
      is ApolloException -> error
      else -> ApolloParseException("Failed to parse GraphQL http network response", error)
    }
  }
}
