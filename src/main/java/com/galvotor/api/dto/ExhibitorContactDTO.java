package com.galvotor.api.dto;

/**
 * Data holder for an exhibitor's contact.
 */
public class ExhibitorContactDTO {
}
