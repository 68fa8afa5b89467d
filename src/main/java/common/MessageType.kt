package common

/** Kind of an inline message banner; it decides the banner's colours. */
enum class MessageType {
    ERROR,
}
