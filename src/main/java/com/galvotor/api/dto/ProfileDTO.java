package com.galvotor.api.dto;

/**
 * Data holder for an exhibitor's profile.
 */
public class ProfileDTO {
}
