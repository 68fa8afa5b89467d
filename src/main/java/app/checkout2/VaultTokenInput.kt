package app.checkout2

/**
 * VaultTokenInput
 * 
 */
public data class VaultTokenInput(
  public val public_hash: String,
)
