package com.galvotor.api.dto;

/**
 * Data holder for a phone record.
 */
public class PhoneDTO {
}
