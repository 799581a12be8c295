/*
 * Plain data holder for one map: its world, data source layers, center, zoom level and bounds.
 */
package com.galvotor.api.dto;

import java.util.List;

public class MapDTO {

    public long id;
    public String facet;
    public String updatedOn;
    public String displayValue;
    public ItemDTO item;
    public WorldDTO world;
    public List<DataSourceDTO> dataSources;
    public CenterDTO center;
    public int zoom;
    public BoundsDTO bounds;
}
