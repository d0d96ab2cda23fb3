/*
 * Holds a country as a numeric key, two names, a region name and a popular flag, and converts it
 * to a Serializer stream and back or to a small JSON object. equals and hashCode use only the key,
 * so instances with equal keys act as one in hash sets and maps.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCountry extends Serializer.StreamParcelableAdapter {
    public int countryKey;

    public String countryName;

    public String countryNameLocal;

    public String countryRegionName;

    public boolean countryIsPopular;

    @Override
    public String toString() {
        return countryName;
    }

    /**
     * Writes only id and name; a null countryName leaves the name key out, as org.json removes
     * entries put with null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", countryKey);
        json.put("name", countryName);
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebCountry country = (WebCountry) o;

        return countryKey == country.countryKey;
    }

    /**
     * Returning the key itself keeps hashCode consistent with equals: two countries with key 7
     * both hash to 7.
     */
    @Override
    public int hashCode() {
        return countryKey;
    }

    public WebCountry() {
    }

    public WebCountry(int countryKey, String countryName, String countryNameLocal, String countryRegionName, boolean countryIsPopular) {
        this.countryKey = countryKey;
        this.countryName = countryName;
        this.countryNameLocal = countryNameLocal;
        this.countryRegionName = countryRegionName;
        this.countryIsPopular = countryIsPopular;
    }

    /**
     * Reads int, three strings, then boolean, the same order serializeTo writes; reordering either
     * side shifts every later field.
     */
    public WebCountry(Serializer s) {
        countryKey = s.readInt();
        countryName = s.readString();
        countryNameLocal = s.readString();
        countryRegionName = s.readString();
        countryIsPopular = s.readBoolean();
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeInt(countryKey);
        s.writeString(countryName);
        s.writeString(countryNameLocal);
        s.writeString(countryRegionName);
        s.writeBoolean(countryIsPopular);
    }

    public static final Serializer.Creator<WebCountry> CREATOR = new Serializer.Creator<WebCountry>() {
        @Override
        public WebCountry createFromSerializer(Serializer serializer) {
            return new WebCountry(serializer);
        }

        @Override
        public WebCountry[] newArray(int size) {
            return new WebCountry[size];
        }
    };
}
