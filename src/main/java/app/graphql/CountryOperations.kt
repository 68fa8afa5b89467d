package app.graphql

import app.checkout2.CountryType
import app.checkout2.IntType
import app.checkout2.RegionType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlTypes

/**
 * Region lookup for a single country.
 */
object CountryOperations {
    val availableRegionFields = listOf(
        GqlField.Builder("code", StringType.type)
            .build(),
        GqlField.Builder("id", IntType.type)
            .build(),
        GqlField.Builder("name", StringType.type)
            .build()
    )

    val countryRegionFields = listOf(
        GqlField.Builder("available_regions", GqlTypes.list(RegionType.type))
            .selections(availableRegionFields)
            .build()
    )

    /**
     * The country id is the fixed literal "US", not a variable, so this always returns the regions
     * for that one country.
     */
    val countryOperations = listOf(
        GqlField.Builder("country", CountryType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder("US", "id")
                        .build()
                )
            )
            .selections(countryRegionFields)
            .build()
    )
}
