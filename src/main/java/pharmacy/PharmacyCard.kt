/*
 * Mutable card record holding a nullable card type, an index and start, end and length values, all
 * starting at zero.
 */
package pharmacy

class PharmacyCard {

    enum class CardType{

        PRESCRIPTION,
        TRANSFER,
        PHARMACY_CHAT,
        PHARMACY_LINK_ACCOUNT,
        MYFAMILY,
        VACCINATION_SCHEDULER,
        RITECARE_REMINDERS
    }

    var index = 0
    var type: CardType? = null
    var startOffset = 0
    var endOffset = 0
    var length = 0
}
