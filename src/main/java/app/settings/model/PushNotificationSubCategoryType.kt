package app.settings.model

/** Push notification sub-categories with their title and description. */
enum class PushNotificationSubCategoryType(val title: String, val content: String) {
    /**
     * Title and content are fixed English strings, not string resources, so they are not
     * localized.
     */
    PHARMACY_SERVICES(
        "Pharmacy services",
        "Receive messages that are critical to maintaining your health.",
    );
}
