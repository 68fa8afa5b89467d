package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * FilterEqualTypeInput
 * 
 * @param eq
 *   @type
 *   String
 * @param `in`
 *   @type
 *   [String]
 */
public data class FilterEqualTypeInput(
  public val eq: Optional<String?> = Optional.Absent,
  public val `in`: Optional<List<String>> = Optional.Absent,
)
