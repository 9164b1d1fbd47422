/*
 * Plain request holder for a saved place: coordinates as text, address parts, city, area, title,
 * icon id, token and key.
 */
package com.torrotix.ditto.domain.models.reguests;

public class FavouriteModel {
    public String latitude;
    public String longitude;
    public String token;
    public String short_address;
    public String long_address;
    public String city;
    public String area;
    public String title;
    public String icon_id;
    public String XApiKey;
    /**
     * The numeric id is 0 when it is never assigned.
     */
    public int id;
}
