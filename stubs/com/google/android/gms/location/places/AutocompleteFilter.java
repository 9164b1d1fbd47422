package com.google.android.gms.location.places;

/**
 * Stand-in for the old Places API's AutocompleteFilter (play-services-places, not served here):
 * it limits the stand-in's place search to one country.
 */
public class AutocompleteFilter {

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    /**
     * The ISO country code, or null for any country.
     */
    public String getCountry() {
        return country;
    }

    public static class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
