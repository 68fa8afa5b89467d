/*
 * Describes a GraphQL mutation with no arguments that calls createEmptyCart and returns its single
 * string field. Because there are no variables, serializeVariables writes nothing, and
 * CreateEmptyCartAdapter turns the response into Data2.
 */
package app.cart.mutation

import app.cart.adapter.CreateEmptyCartAdapter
import app.checkout2.MutationType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Mutation

class CreateEmptyCartMutation : Mutation<CreateEmptyCartMutation.Data2> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This mutation has no variables.
  }

  override fun adapter(): ObjectAdapter<Data2> =
      ObjectAdapter(CreateEmptyCartAdapter, false)

  override fun rootField(): CompiledField {
    val `$fields_builder` = CompiledField.Builder("data", MutationType.type)
    `$fields_builder`.selections(app.graphql.EmptyCartOperations.createEmptyCartOperations)
    return `$fields_builder`.build()
  }

  /**
   * With no constructor state, every instance is interchangeable, so equality is by class alone,
   * and hashCode follows the class to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * createEmptyCart is nullable, so callers must handle a null result.
   */
  data class Data2(
    val createEmptyCart: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "dfdfd1eff98af85299fc35252ed7c9fd078dd56401b89dff64b94e9bbbf196d4"

    const val OPERATION_NAME: String = "CreateEmptyCart"

    val OPERATION_DOCUMENT: String = "mutation CreateEmptyCart { createEmptyCart }"
  }
}
