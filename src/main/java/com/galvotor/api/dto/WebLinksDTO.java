package com.galvotor.api.dto;

/**
 * Data holder for an exhibitor's web links.
 */
public class WebLinksDTO {
}
