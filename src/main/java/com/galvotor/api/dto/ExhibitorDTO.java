/*
 * Plain data holder for one exhibitor record received from the API, with profile, contact, booth,
 * tag and sponsorship fields.
 */
package com.galvotor.api.dto;

import java.util.List;

public class ExhibitorDTO {

    /**
     * Item key id for exhibitor items; it is not read in this class.
     */
    public static final int EXHIBITOR_ITEM_KEY_ID = 11;

    public long id;
    public boolean exhibitor;
    public String updatedOn;
    public boolean sponsor;
    public String name;
    public ProfileDTO profile;
    public List<String> clientIds;
    public WebLinksDTO webLinks;
    public List<PhoneDTO> phones;
    public List<AddressDTO> addresses;
    public List<BoothDTO> booths;
    public String sortValue;
    public List<TagDTO> tags;
    public IconDTO icon;
    public List<ExhibitorContactDTO> contacts;
    public String content;
    public long sponsorshipId;
    public String sponsorshipName;
    /**
     * Boxed Boolean, so it can be null when the value is absent.
     */
    public Boolean emsActivated;
}
