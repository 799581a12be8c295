/*
 * Collects named fields into an OkHttp URL-encoded form body. Subclasses add typed setters that
 * call addField with the server's field names, and getBody builds the body from the fields added
 * so far.
 */
package com.galvotor.api.forms;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BaseForm {

    private FormBody.Builder mBuilder;

    public BaseForm() {
        mBuilder = new FormBody.Builder();
    }

    public RequestBody getBody() {
        return mBuilder.build();
    }

    public void addField(String name, String value) {
        // Fields are appended, so adding the same name twice sends it twice.
        mBuilder.add(name, value);
    }

    /**
     * Numbers and booleans are sent as their String.valueOf text; for example, 42L becomes "42"
     * and true becomes "true".
     */
    public void addField(String name, long value) {
        mBuilder.add(name, String.valueOf(value));
    }

    public void addField(String name, int value) {
        mBuilder.add(name, String.valueOf(value));
    }

    public void addField(String name, boolean value) {
        mBuilder.add(name, String.valueOf(value));
    }
}
