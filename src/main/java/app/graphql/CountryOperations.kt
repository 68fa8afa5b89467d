/*
 * Describes the country field, which lists a country's available regions, each with a code, an id
 * and a name, all nullable.
 */
package app.graphql

import app.checkout2.CountryType
import app.checkout2.IntType
import app.checkout2.RegionType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list

object CountryOperations {
    val availableRegionFields = listOf(
        CompiledField.Builder("code", StringScalar.type)
            .build(),
        CompiledField.Builder("id", IntType.type)
            .build(),
        CompiledField.Builder("name", StringScalar.type)
            .build()
    )

    val countryRegionFields = listOf(
        CompiledField.Builder("available_regions", RegionType.type.list())
            .selections(availableRegionFields)
            .build()
    )

    /**
     * The id argument is the fixed literal US rather than a variable, so this selection always
     * asks for the same country's regions and callers cannot pass another.
     */
    val countryOperations = listOf(
        CompiledField.Builder("country", CountryType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", "US")
                        .build()
                )
            )
            .selections(countryRegionFields)
            .build()
    )
}
