package com.galvotor.api.dto;

/**
 * Data holder for the bounds of a map or world.
 */
public class BoundsDTO {
}
