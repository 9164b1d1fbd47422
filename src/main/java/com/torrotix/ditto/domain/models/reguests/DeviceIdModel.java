/*
 * Plain pair of a token string and a device string, with no logic or defaults.
 */
package com.torrotix.ditto.domain.models.reguests;

public class DeviceIdModel
{
    public String token;
    public String device;
}
