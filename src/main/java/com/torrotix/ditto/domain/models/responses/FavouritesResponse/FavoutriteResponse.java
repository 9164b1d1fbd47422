/*
 * One saved place: id, user id, title, area, latitude and longitude held as Strings, icon id, long
 * and short addresses, plus token and XApiKey strings.
 */
package com.torrotix.ditto.domain.models.responses.FavouritesResponse;

public class FavoutriteResponse {
    public int id;
    public String user_id;
    public String title;
    public String area;
    public String latitude;
    public String longitude;
    public String icon_id;
    public String long_address;
    public String short_address;

    public String token;
    public String XApiKey;
}
