package com.galvotor.api.utils;

/**
 * Holds a JSON value as raw text, unparsed.
 */
public class JsonString {

    public String json;
}
