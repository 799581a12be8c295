/*
 * Menu entry from the API, with one check that scans its raw JSON parameters for an authentication
 * flag.
 */
package com.galvotor.api.dto;

import com.galvotor.api.utils.JsonString;

public class MenuItemDTO {

    public static final String AUTHENTICATION_REQUIRED = "authentication_required";

    public long menuId;
    public String i18nKey;
    public String i18nLabel;
    public String actionType;
    public String targetMethod;
    public String path;
    public JsonString parameters;

    public boolean isAuthenticationRequired() {
        // Missing parameters or missing JSON text count as not requiring authentication.
        if ((parameters == null) || (parameters.json == null)) {
            return false;
        } else {
            // A plain text match, not a JSON parse: only the exact text
            // "authentication_required":true counts, so {"authentication_required": true} with a
            // space returns false.
            return parameters.json.contains("\"" + AUTHENTICATION_REQUIRED + "\":true");
        }
    }
}
