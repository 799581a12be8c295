/*
 * Builds a comment form: what the comment is about, its subject and content, the account it is
 * posted as, and an optional parent id.
 */
package com.galvotor.api.forms;

public class CommentForm extends BaseForm {

    /**
     * Shortcut for a comment about a user: adds about[id] and about[type]=user.
     */
    public void setAboutUser(long value) {
        setAboutId(value);
        setAboutType("user");
    }

    public void setAboutId(long value) {
        addField("about[id]", value);
    }

    public void setAboutType(String value) {
        addField("about[type]", value);
    }

    public void setSubject(String value) {
        addField("subject", value);
    }

    public void setContent(String value) {
        addField("content", value);
    }

    public void setAccountId(long value) {
        addField("account[id]", value);
    }

    public void setAccountType(String value) {
        addField("account[type]", value);
    }

    public void setParentId(long id) {
        addField("parent_id", id);
    }

    /**
     * Shortcut for posting as an exhibitor: adds account[id] and account[type]=exhibitor.
     */
    public void setExhibitorAsContextAccount(long id) {
        setAccountId(id);
        setAccountType("exhibitor");
    }
}
