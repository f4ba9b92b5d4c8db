// Stand-in for OpenMediation's ad error type (not served): a message that listeners read.
package com.openmediation.sdk.utils.error;

public class Error {
    private final String errorMessage;

    public Error(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
