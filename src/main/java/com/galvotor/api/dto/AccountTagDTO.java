/*
 * Plain data holder pairing a tag with an integer item key id.
 */
package com.galvotor.api.dto;

public class AccountTagDTO {

    public int itemKeyId;
    public TagDTO tag;
}
