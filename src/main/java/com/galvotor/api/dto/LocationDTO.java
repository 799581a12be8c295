package com.galvotor.api.dto;

/**
 * Data holder for a poster's location.
 */
public class LocationDTO {
}
