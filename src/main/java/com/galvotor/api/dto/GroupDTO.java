package com.galvotor.api.dto;

/**
 * Data holder for a poster's group.
 */
public class GroupDTO {
}
