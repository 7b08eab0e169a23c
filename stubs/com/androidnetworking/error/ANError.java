/*
 * Stand-in for Fast Android Networking's error: why a request failed, as its message.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
