// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the card to tokenize; month is padded to two digits and a two-digit year gets its century.
package net.authorize.acceptsdk.datamodel.transaction;

public final class CardData {
    private String cardNumber, expirationMonth, expirationYear, cvvCode, zipCode, cardHolderName;

    public String getCardNumber() { return cardNumber; }
    public String getExpirationMonth() { return expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
    public String getCvvCode() { return cvvCode; }
    public String getZipCode() { return zipCode; }
    public String getCardHolderName() { return cardHolderName; }

    public static final class Builder {
        private final CardData c = new CardData();

        public Builder(String cardNumber, String expirationMonth, String expirationYear) {
            c.cardNumber = cardNumber == null ? null : cardNumber.trim();
            String m = expirationMonth == null ? null : expirationMonth.trim();
            c.expirationMonth = m != null && m.length() == 1 ? "0" + m : m;
            String y = expirationYear == null ? null : expirationYear.trim();
            c.expirationYear = y != null && y.length() == 2 ? "20" + y : y;
        }

        public Builder cvvCode(String v) { c.cvvCode = v == null ? null : v.trim(); return this; }
        public Builder zipCode(String v) { c.zipCode = v; return this; }
        public Builder cardHolderName(String v) { c.cardHolderName = v; return this; }
        public CardData build() { return c; }
    }
}
