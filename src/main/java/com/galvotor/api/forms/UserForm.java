/*
 * Builds a user form from name parts, position and company, bio, email and password, and tags. It
 * also takes web links, one postal address and one set of phone numbers. Each setter appends a
 * field to the body. setPassword also keeps a copy that callers can read back through getPassword.
 */
package com.galvotor.api.forms;

public class UserForm extends BaseForm {

    /**
     * Holds the last value passed to setPassword; it is null until then.
     */
    private String mPassword;

    public void setSalutation(String value) {
        addField("user[salutation]", value);
    }

    public void setSuffix(String value) {
        addField("user[suffix]", value);
    }

    public void setFirstName(String value) {
        addField("user[first_name]", value);
    }

    public void setLastName(String value) {
        addField("user[last_name]", value);
    }

    public void setPosition(String value) {
        // Position and company sit under employee_attributes, with the company name nested one
        // level deeper.
        addField("user[employee_attributes][position]", value);
    }

    public void setBio(String value) {
        addField("user[item_attributes][article_attributes][content]", value);
    }

    public void setCompany(String value) {
        addField("user[employee_attributes][company_attributes][name]", value);
    }

    public void setEmail(String value) {
        addField("user[mapbuzz_auth_attributes][email]", value);
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Calling this twice keeps only the latest value here, but both values are added to the body.
     */
    public void setPassword(String value) {
        mPassword = value;
        addField("user[mapbuzz_auth_attributes][password]", value);
    }

    /**
     * Tags go as one text field, not one field per tag as in PostForm's sharing options.
     */
    public void setTags(String value) {
        addField("user[item_attributes][tags_list]", value);
    }

    /**
     * Web links sit under account_attributes, while bio, tags and phones sit under
     * item_attributes.
     */
    public void setBlog(String value) {
        addField("user[account_attributes][web_links][blog]", value);
    }

    public void setLinkedin(String value) {
        addField("user[account_attributes][web_links][linkedin]", value);
    }

    public void setFacebook(String value) {
        addField("user[account_attributes][web_links][facebook]", value);
    }

    public void setWebsite(String value) {
        addField("user[account_attributes][web_links][website]", value);
    }

    public void setTwitter(String value) {
        addField("user[account_attributes][web_links][twitter]", value);
    }

    public void setFeed(String value) {
        addField("user[account_attributes][web_links][feed]", value);
    }

    /**
     * Every address field uses index 0, so the form describes only one address; for example,
     * setStreet and setCity both land under addresses_attributes[0].
     */
    public void setStreet(String value) {
        addField("user[account_attributes][addresses_attributes][0][street]", value);
    }

    public void setStreet2(String value) {
        addField("user[account_attributes][addresses_attributes][0][street2]", value);
    }

    public void setCity(String value) {
        addField("user[account_attributes][addresses_attributes][0][city]", value);
    }

    public void setPostalCode(String value) {
        addField("user[account_attributes][addresses_attributes][0][postal_code]", value);
    }

    public void setState(String value) {
        addField("user[account_attributes][addresses_attributes][0][state]", value);
    }

    public void setCountryCode(String value) {
        addField("user[account_attributes][addresses_attributes][0][country_code]", value);
    }

    /**
     * Phone fields also share index 0, so work, cell and fax are sent as parts of one phone entry.
     */
    public void setWorkNumber(String value) {
        addField("user[item_attributes][phones_attributes][0][work_number]", value);
    }

    public void setCellNumber(String value) {
        addField("user[item_attributes][phones_attributes][0][cell_number]", value);
    }

    public void setFaxNumber(String value) {
        addField("user[item_attributes][phones_attributes][0][fax_number]", value);
    }
}
