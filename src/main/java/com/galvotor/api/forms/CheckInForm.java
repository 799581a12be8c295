/*
 * Builds the form body for a check-in, putting the location id and type and the item's creation
 * time inside check_in brackets.
 */
package com.galvotor.api.forms;

public class CheckInForm extends BaseForm {

    public void setLocationId(long value) {
        addField("check_in[location_attributes][id]", value);
    }

    public void setLocationType(String value) {
        addField("check_in[location_attributes][type]", value);
    }

    public void setCreatedOn(String value) {
        addField("check_in[item_attributes][created_on]", value);
    }
}
