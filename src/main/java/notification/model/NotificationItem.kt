/*
 * One entry of the notification payload: two content blocks of the same AcrContent shape plus a
 * list of notifications. Each conversion method reads one block and builds the app-layer
 * AcrContent. HtmlText and Image fields go through their own converters, while plain strings pass
 * through unchanged. The notification list is kept as parsed and is not converted by either
 * method.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("acrContent")
    val acrContent: AcrContent,
    @SerializedName("ninetyDayEnrollment")
    val ninetyDayEnrollment: AcrContent,

    @SerializedName("riteCareNotifications")
    val riteCareNotifications: List<RiteCareNotification>
) {

    /**
     * The JSON consentText goes into the app model's htmlText parameter, while every other field
     * keeps its name, so a rename on either side must be made in both methods.
     */
    fun toAcrContentModel() = app.pharmacy2.AcrContent(
        htmlText = acrContent.consentText.toHtmlModel(),
        learnMoreLinkTextForApp = acrContent.learnMoreLinkTextForApp.toHtmlModel(),
        learnMoreLinkForApp = acrContent.learnMoreLinkForApp,
        ctaLabel = acrContent.ctaLabel,
        description =  acrContent.description.toHtmlModel(),
        heading = acrContent.heading,
        image = acrContent.image.toImageModel()
    )

    /**
     * Same mapping as toAcrContentModel but from ninetyDayEnrollment; keep the two in step when
     * app.pharmacy2.AcrContent changes.
     */
    fun toNinetyDayEnrollmentModel() = app.pharmacy2.AcrContent(
        htmlText = ninetyDayEnrollment.consentText.toHtmlModel(),
        learnMoreLinkTextForApp = ninetyDayEnrollment.learnMoreLinkTextForApp.toHtmlModel(),
        learnMoreLinkForApp = ninetyDayEnrollment.learnMoreLinkForApp,
        ctaLabel = ninetyDayEnrollment.ctaLabel,
        description =  ninetyDayEnrollment.description.toHtmlModel(),
        heading = ninetyDayEnrollment.heading,
        image = ninetyDayEnrollment.image.toImageModel()
    )
}
