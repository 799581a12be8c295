/*
 * Plain data holder for a map world: zoom range, unit size, false easting and northing, and
 * bounds.
 */
package com.galvotor.api.dto;

public class WorldDTO {

    public long id;
    public String name;
    public int maxZoom;
    public int minZoom;
    public int unitSize;
    public int falseEasting;
    public int falseNorthing;
    public BoundsDTO bounds;
}
