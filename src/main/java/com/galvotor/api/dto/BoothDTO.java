package com.galvotor.api.dto;

/**
 * Data holder for an exhibitor's booth.
 */
public class BoothDTO {
}
