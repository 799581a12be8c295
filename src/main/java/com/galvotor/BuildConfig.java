package com.galvotor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.galvotor.pdi2015";
    public static final String BUILD_TYPE = "production";
    public static final String FLAVOR = "pdi2015";
    public static final int VERSION_CODE = 1225;
    public static final String VERSION_NAME = "12.25";
    public static final boolean VALIDATE_SESSION_ID = true;
    public static final String DOMAIN = "conference.example";
    public static final String CONFIG_ACCOUNT_TYPE = "com.galvotor.pdi2015";
    public static final String CONFIG_AUTH_TOKEN_TYPE = "com.galvotor.pdi2015";
    public static final String CONFERENCE_DB_PATH = "";
    public static final String CONFERENCE_AUTHORITY = "com.galvotor.pdi2015.contentproviders.ConferenceProvider";
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
}
