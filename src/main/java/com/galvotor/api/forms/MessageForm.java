/*
 * Builds a message form: subject and body inside message brackets, a recipient user or exhibitor
 * id, and top-level exhibitor flag and id fields.
 */
package com.galvotor.api.forms;

public class MessageForm extends BaseForm {

    /**
     * The flag is sent as the text given, unlike the id setters, which take numbers.
     */
    public void setExhibitorFlag(String value) {
        addField("exhibitor", value);
    }

    public void setExhibitorId(long value) {
        addField("exhibitor_id", value);
    }

    public void setSubject(String value) {
        addField("message[subject]", value);
    }

    public void setBody(String value) {
        addField("message[body]", value);
    }

    public void setToUserId(long value) {
        addField("message[to_user_id]", value);
    }

    public void setToExhibitorId(long value) {
        addField("message[to_exhibitor_id]", value);
    }
}
