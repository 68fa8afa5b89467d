package app.pharmacy.rx

/**
 * Holds two optional boolean values.
 */
class BooleanPair(val selected: Boolean?, val enabled: Boolean?)
