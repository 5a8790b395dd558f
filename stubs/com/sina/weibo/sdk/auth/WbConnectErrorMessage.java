// Stand-in for the Weibo SDK's WbConnectErrorMessage (com.sina.weibo.sdk.auth): why authorisation failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    final String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
