/*
 * Builds a note form: the id and type of what the note is about, plus its content nested under
 * item and article attributes.
 */
package com.galvotor.api.forms;

public class NoteForm extends BaseForm {

    public void setAboutId(long value) {
        addField("note[about_attributes][id]", value);
    }

    public void setAboutType(String value) {
        addField("note[about_attributes][type]", value);
    }

    public void setContent(String value) {
        addField("note[item_attributes][article_attributes][content]", value);
    }
}
