/*
 * Multipart form with text fields under native_app_db: link, version, role id and expo. No file
 * part is added here, though the multipart base allows one.
 */
package com.galvotor.api.forms;

public class NativeAppForm extends BaseMultipartForm {

    public void setLink(String value) {
        addField("native_app_db[link]", value);
    }

    public void setVersion(String value) {
        addField("native_app_db[version]", value);
    }

    public void setRoleId(long value) {
        addField("native_app_db[roleId]", value);
    }

    public void setExpo(String value) {
        addField("native_app_db[expo]", value);
    }
}
