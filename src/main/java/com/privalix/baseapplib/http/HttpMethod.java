/*
 * Request kinds: plain verbs plus a raw-body POST and an upload.
 */
package com.privalix.baseapplib.http;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    DELETE,
    UPLOAD
}
