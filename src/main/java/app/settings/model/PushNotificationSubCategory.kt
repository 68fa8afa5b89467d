package app.settings.model

/**
 * A subsection of push notifications.
 * @param subCategoryType the [PushNotificationSubCategoryType] corresponding to this subcategory
 * @param isEnabled Whether the subcategory switch is toggled on
 */
data class PushNotificationSubCategory(val subCategoryType: PushNotificationSubCategoryType, var isEnabled: Boolean = false)
