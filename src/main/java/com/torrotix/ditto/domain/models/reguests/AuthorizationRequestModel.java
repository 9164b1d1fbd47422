/*
 * Holds a token and an X-Api-Key. Both are public fields that can also be reached through matching
 * getters and setters, and a static factory fills in only the key.
 */
package com.torrotix.ditto.domain.models.reguests;

public class AuthorizationRequestModel
{
    public String token;
    public String XApiKey;

    public AuthorizationRequestModel()
    {
    }

    /**
     * Carries the given text as the X-Api-Key exactly as given; the token is set afterwards.
     */
    public AuthorizationRequestModel(String XApiKey)
    {
        this.XApiKey = XApiKey;
    }

    /**
     * Does the same as the one-argument constructor. The token stays null until setToken is
     * called.
     */
    public static AuthorizationRequestModel getInstance(String XApiKey)
    {
        return new AuthorizationRequestModel(XApiKey);
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getXApiKey()
    {
        return XApiKey;
    }

    public void setXApiKey(String XApiKey)
    {
        this.XApiKey = XApiKey;
    }
}
