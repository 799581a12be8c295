package com.galvotor.api.dto;

/**
 * Data holder for the item that a map belongs to.
 */
public class ItemDTO {
}
