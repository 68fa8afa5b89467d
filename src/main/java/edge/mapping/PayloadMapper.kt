/*
 * Builds a MappedPayload from the response object's __typename and the values of the key fields
 * declared on the field's named type. It returns null when that type has no key fields.
 */
package edge.mapping

import graphql.GqlNamedType
import graphql.ObjectSchema

internal object PayloadMapper : PayloadMapperContract {

    override fun parse(obj: Map<String, Any?>, context: MappingContext): MappedPayload? {
        val typeSchema = context.field.type.namedType()
        val idFields = when (typeSchema) {
            is ObjectSchema -> typeSchema.keyFields
            is GqlNamedType -> typeSchema.keyFields
            else -> emptyList()
        }
        return if (idFields.isNotEmpty()) {
            MappedPayload(
                obj["__typename"].toString(),
                idFields.map { obj[it].toString() }
            )
        } else null
    }
}
