package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * CustomerAddressRegionInput
 * 
 * @param region
 *   @type
 *   String
 * @param region_code
 *   @type
 *   String
 * @param region_id
 *   @type
 *   Int
 */
public data class CustomerAddressRegionInput(
  public val region: Optional<String?> = Optional.Absent,
  public val region_code: Optional<String?> = Optional.Absent,
  public val region_id: Optional<Int?> = Optional.Absent,
)
