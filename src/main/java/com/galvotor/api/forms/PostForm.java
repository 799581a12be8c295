/*
 * Multipart form for a post. It covers what the post is about, its creator and owner, type and
 * parent, display value and content. It also takes sharing providers, a conference and about-item
 * id, and either an attachment or a request to delete one.
 */
package com.galvotor.api.forms;

import java.util.List;

import okhttp3.RequestBody;

public class PostForm extends BaseMultipartForm {

    public void setAboutId(long value) {
        addField("post[about_attributes][id]", value);
    }

    public void setAboutType(String value) {
        addField("post[about_attributes][type]", value);
    }

    /**
     * Creator and owner both sit under item_attributes, while the about fields sit directly under
     * post.
     */
    public void setCreatorId(long value) {
        addField("post[item_attributes][creator_attributes][id]", value);
    }

    public void setCreatorType(String value) {
        addField("post[item_attributes][creator_attributes][type]", value);
    }

    public void setOwnerId(long value) {
        addField("post[item_attributes][owner_attributes][id]", value);
    }

    public void setOwnerType(String value) {
        addField("post[item_attributes][owner_attributes][type]", value);
    }

    public void setType(String value) {
        addField("post[type]", value);
    }

    public void setParentId(long value) {
        addField("post[parent_id]", value);
    }

    public void setDisplayValue(String value) {
        addField("post[item_attributes][display_value]", value);
    }

    public void setContent(String value) {
        addField("post[item_attributes][article_attributes][content]", value);
    }

    /**
     * The repeated name with empty brackets sends one field per provider id, in list order; for
     * example, ids 3 and 5 give two post[sharing_options][] fields. An empty list adds nothing.
     */
    public void setSharingOptions(List<Long> providerIds) {
        for (long id : providerIds) {
            addField("post[sharing_options][]", id);
        }
    }

    public void setAboutItemId(long value) {
        addField("post[about_item_id]", value);
    }

    public void setConferenceId(long value) {
        addField("post[conference_id]", value);
    }

    /**
     * Uses the caller's file name rather than the base form's default.
     */
    public void setAttachment(String fileName, RequestBody value) {
        addField("post[attachment]", fileName, value);
    }

    public void setDeleteAttachment() {
        // The delete flag is always sent as the text "1"; there is no way to send another value.
        addField("post[delete_attachment]", "1");
    }
}
