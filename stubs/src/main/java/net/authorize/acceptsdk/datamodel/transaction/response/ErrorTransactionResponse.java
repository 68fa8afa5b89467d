// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// a failed tokenization with its messages.
package net.authorize.acceptsdk.datamodel.transaction.response;

import net.authorize.acceptsdk.datamodel.error.SDKErrorCode;

import java.util.Collections;
import java.util.List;

public final class ErrorTransactionResponse {
    private final List<Message> messages;

    private ErrorTransactionResponse(List<Message> messages) {
        this.messages = messages;
    }

    public static ErrorTransactionResponse createErrorResponse(SDKErrorCode code) {
        return new ErrorTransactionResponse(Collections.singletonList(new Message(code.getErrorCode(), code.getErrorMessage())));
    }

    public List<Message> getMessages() {
        return messages;
    }

    public Message getFirstErrorMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }
}
