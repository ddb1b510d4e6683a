/*
 * Holds one saved location: latitude, longitude, address name and an index. Each field's
 * serialized key is pinned with @SerializedName to the same name, so Gson reads and writes it
 * under that exact key.
 */
package kr.co.draralia.webappalba.m.response.locScrap;

import com.google.gson.annotations.SerializedName;

public class ScrapData {

    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("addressName")
    public String addressName;
    @SerializedName("index")
    public int index;

    public ScrapData(double lat, double lng, String addressName, int index) {
        this.lat = lat;
        this.lng = lng;
        this.addressName = addressName;
        this.index = index;
    }
}
