package com.galvotor.api.dto;

/**
 * Data holder for an item's icon.
 */
public class IconDTO {
}
