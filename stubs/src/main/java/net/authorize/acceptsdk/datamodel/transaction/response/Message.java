// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// one message (code and text) of a response.
package net.authorize.acceptsdk.datamodel.transaction.response;

public final class Message {
    private final String messageCode, messageText;

    public Message(String code, String text) {
        this.messageCode = code;
        this.messageText = text;
    }

    public String getMessageCode() { return messageCode; }
    public String getMessageText() { return messageText; }
}
