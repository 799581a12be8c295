/*
 * Multipart form that uploads an icon image for the item named by id and type.
 */
package com.galvotor.api.forms;

import okhttp3.RequestBody;

public class ItemIconForm extends BaseMultipartForm {

    public void setId(long value) {
        addField("id", value);
    }

    public void setType(String value) {
        addField("type", value);
    }

    public void setPhoto(RequestBody value) {
        // No file name is passed, so the base form's default name is used.
        addField("icon[file]", value);
    }
}
