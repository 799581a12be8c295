/*
 * Shared HTTP header names, request parameter keys, the API version number and a support link used
 * when talking to the server.
 */
package com.galvotor.api.config;

public class Constants {

    public static final String ACCEPT_LANGUAGE_KEY = "Accept-Language";
    public static final String CONFERENCE_ID_PARAM_KEY = "conference_id";
    public static final String EXHIBITOR_HTTP_HEADER = "X-Galvotor-Exhibitor-Id";
    public static final String MEMBERSHIP_HTTP_HEADER = "X-Galvotor-Membership";
    public static final int API_VERSION = 8;
    public static final String QRCODE_ACTION_SOURCE = "QRCODE";
    public static final String ACCEPT_HEADER_KEY = "Accept";
    public static final String USER_AGENT_HEADER_KEY = "User-Agent";
    /**
     * Header name for the expired-token signal, kept apart from the token header on the next line.
     */
    public static final String TOKEN_EXPIRED_HEADER_KEY = "X-Galvotor-Auth-Token-Expired";
    public static final String TOKEN_HEADER_KEY = "X-Galvotor-Auth-Token";
    public static final String SUPPORT_URL = "https://support.example/hc/en-us/articles/115001697723";
}
