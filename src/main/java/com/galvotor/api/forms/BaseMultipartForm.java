/*
 * Collects named parts into an OkHttp multipart/form-data body, for forms that can carry files as
 * well as text. Subclasses call addField with the server's field names. Number and boolean values
 * become text parts, and file bodies become file parts.
 */
package com.galvotor.api.forms;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseMultipartForm {

    private MultipartBody.Builder mBuilder;

    public BaseMultipartForm() {
        // Setting FORM makes the body multipart/form-data rather than the builder's default mixed
        // type.
        mBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
    }

    /**
     * OkHttp refuses to build a multipart body with no parts, so at least one field must be added
     * first.
     */
    public RequestBody getBody() {
        return mBuilder.build();
    }

    public void addField(String name, String value) {
        mBuilder.addFormDataPart(name, value);
    }

    /**
     * Numeric and boolean values go through the String overload, so each one becomes a plain text
     * part.
     */
    public void addField(String name, long value) {
        addField(name, String.valueOf(value));
    }

    public void addField(String name, int value) {
        addField(name, String.valueOf(value));
    }

    public void addField(String name, boolean value) {
        addField(name, String.valueOf(value));
    }

    public void addField(String name, RequestBody body) {
        // A file body given without a name is sent under the fixed file name test.png.
        addField(name, "test.png", body);
    }

    public void addField(String name, String fileName, RequestBody body) {
        mBuilder.addFormDataPart(name, fileName, body);
    }
}
