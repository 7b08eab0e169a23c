/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android), which the registry doesn't
 * serve: only the members that the app calls. See ANRequest for the work.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /**
     * Fast Android Networking returns an ANRequest.GetRequestBuilder here, and a
     * PostRequestBuilder from post. This stub returns a plain ANRequest.Builder for both, carrying
     * the method as a string.
     */
    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }
}
