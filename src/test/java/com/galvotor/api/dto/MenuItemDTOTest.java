/*
 * Checks that a menu item needs authentication only when its raw JSON parameters hold
 * authentication_required set to true; no parameters, empty parameters and an explicit false all
 * mean it does not.
 */
package com.galvotor.api.dto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvotor.api.utils.JsonString;

import org.junit.Test;

public class MenuItemDTOTest {

    @Test
    public void authenticationIsRequiredOnlyWhenTheParametersSaySo() {
        MenuItemDTO item = new MenuItemDTO();
        assertFalse(item.isAuthenticationRequired());
        item.parameters = new JsonString();
        assertFalse(item.isAuthenticationRequired());
        item.parameters.json = "{\"authentication_required\":false}";
        assertFalse(item.isAuthenticationRequired());
        item.parameters.json = "{\"path\":\"/agenda\",\"authentication_required\":true}";
        assertTrue(item.isAuthenticationRequired());
    }
}
