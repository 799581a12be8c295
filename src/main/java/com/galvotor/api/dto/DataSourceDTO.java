/*
 * Plain data holder for one map data source, with its draw order, limit, visibility and features
 * kept as raw JSON text.
 */
package com.galvotor.api.dto;

public class DataSourceDTO {

    public long id;
    public String name;
    public String type;
    public String format;
    public boolean visible;
    public String dataSourceType;
    public String vectorSurface;
    public String path;
    public int zIndex;
    public int limit;
    public String featuresJson;
}
