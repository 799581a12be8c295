package com.galvotor.api.dto;

/**
 * Data holder for a map's center.
 */
public class CenterDTO {
}
