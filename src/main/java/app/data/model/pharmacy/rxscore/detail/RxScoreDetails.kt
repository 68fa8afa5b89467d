package app.data.model.pharmacy.rxscore.detail

/**
 * The data RAMobileServices.getRxScoreDetails is read into. No file reads a member of it, so it
 * declares none.
 */
class RxScoreDetails
