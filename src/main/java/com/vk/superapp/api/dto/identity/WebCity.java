/*
 * Models a city as a numeric key plus names, a region name and a popular flag. The Serializer
 * constructor reads the fields in the exact order serializeTo writes them, so CREATOR can rebuild
 * an instance from a stream. toJson exports just the key and name, and equality and hashing look
 * only at the key.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCity extends Serializer.StreamParcelableAdapter {

    public int cityKey;

    public String cityName;

    public String cityNameLocal;

    public String cityRegionName;

    public boolean cityIsPopular;

    @Override
    public String toString() {
        return cityName;
    }

    /**
     * Emits only id and name, for example {"id":5,"name":"X"} for key 5 and name X; org.json drops
     * the name entry when cityName is null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", cityKey);
        json.put("name", cityName);
        return json;
    }

    /**
     * Compares by key alone and by exact runtime class, so two cities with key 5 but different
     * names are equal, while a subclass instance never equals a plain WebCity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WebCity city = (WebCity) o;

        return cityKey == city.cityKey;
    }

    @Override
    public int hashCode() {
        return cityKey;
    }

    public WebCity() {
    }

    public WebCity(int cityKey, String cityName, String cityNameLocal, String cityRegionName, boolean cityIsPopular) {
        this.cityKey = cityKey;
        this.cityName = cityName;
        this.cityNameLocal = cityNameLocal;
        this.cityRegionName = cityRegionName;
        this.cityIsPopular = cityIsPopular;
    }

    public WebCity(Serializer s) {
        this.cityKey = s.readInt();
        this.cityName = s.readString();
        this.cityNameLocal = s.readString();
        this.cityRegionName = s.readString();
        this.cityIsPopular = s.readBoolean();
    }

    @Override
    public void serializeTo(Serializer s) {
        s.writeInt(this.cityKey);
        s.writeString(this.cityName);
        s.writeString(this.cityNameLocal);
        s.writeString(this.cityRegionName);
        s.writeBoolean(this.cityIsPopular);
    }

    public static final Serializer.Creator<WebCity> CREATOR = new Serializer.Creator<WebCity>() {
        @Override
        public WebCity createFromSerializer(Serializer serializer) {
            return new WebCity(serializer);
        }

        @Override
        public WebCity[] newArray(int size) {
            return new WebCity[size];
        }
    };
}
