/*
 * Plain data holder for one survey link and its visibility flags.
 */
package com.galvotor.api.dto;

public class SurveyDTO {

    public long id;
    public String title;
    public String linkUrl;
    public String linkText;
    public boolean appendUrlVariables;
    public boolean isPublic;
}
