package com.galvotor.api.dto;

/**
 * Data holder for an address record.
 */
public class AddressDTO {
}
