/*
 * Plain data holder for one poster: title, institution, linked event ids, groups, tags, location,
 * content and icon.
 */
package com.galvotor.api.dto;

import java.util.List;

public class PosterDTO {

    /**
     * Item key id for poster items; it is not read in this class.
     */
    public static final int POSTER_ITEM_KEY_ID = 17;

    public long id;
    public String institution;
    public String updatedOn;
    public List<Long> eventIds;
    public List<GroupDTO> groups;
    public List<String> clientIds;
    public List<TagDTO> tags;
    public String title;
    public LocationDTO location;
    public String content;
    public IconDTO icon;
}
