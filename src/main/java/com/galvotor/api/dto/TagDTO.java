package com.galvotor.api.dto;

/**
 * Data holder for a tag.
 */
public class TagDTO {
}
