/*
 * Holds one place: its names, address, description, coordinates, id, distance, list type, event
 * type and country code. It is Serializable, so every field, including checkTypes, goes into its
 * serialized form. Most members are plain accessors. The logic lies in setPlaceType(String[]),
 * which reduces a list of type tags to one known station tag or "default", and in isSaveMyPlace,
 * which reads the event type.
 */
package kr.co.draralia.webappalba.m.map.direction.model;

import java.io.Serializable;
import java.util.Arrays;

public class PlaceInfo implements Serializable {

    private String placeName;
    private String placeDetailAddress;
    private String placeDescription;
    private String latLngStr;
    private String placeSubName;
    /**
     * Boxed, so both coordinates are null until set, and unboxing a missing value throws
     * NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String placeId;
    private float distance;
    /**
     * The default of 0 equals TYPE_SEARCH_LIST, so a new place counts as a search-list item.
     */
    private int type = 0;
    private String placeType;
    /**
     * The only tags that setPlaceType(String[]) keeps; any other set of tags yields "default".
     */
    private final String checkTypes[] = {"bus_station", "subway_station"};
    private boolean isUserSearchData = true;
    /**
     * Starts at TYPE_NOT_EVENT, so isSaveMyPlace returns false until the event type is set to
     * TYPE_SEAERCH_EVENT.
     */
    private int enventType = TYPE_NOT_EVENT;
    private String mContryCode = "";

    public static final int TYPE_SEARCH_LIST = 0;
    public static final int TYPE_SAVE_LIST = 10;
    public static final int TYPE_SAVE_SEARCH = 20;

    public static final int TYPE_SEAERCH_EVENT = 300;
    public static final int TYPE_SET_EVENT = 200;
    public static final int TYPE_NOT_EVENT = 100;

    public static final String TYPE_PLACE_HOME = "home";
    public static final String TYPE_PLACE_MY_PLACE = "my_place";

    public PlaceInfo() {
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceDetailAddress() {
        return placeDetailAddress;
    }

    public void setPlaceDetailAddress(String placeDetailAddress) {
        this.placeDetailAddress = placeDetailAddress;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getLatLngStr() {
        return latLngStr;
    }

    public void setLatLngStr(String latLngStr) {
        this.latLngStr = latLngStr;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * The int is widened to float on assignment.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }
    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPlaceDescription() {
        return placeDescription;
    }

    public void setPlaceDescription(String placeDescription) {
        this.placeDescription = placeDescription;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    /**
     * Compares every tag against checkTypes without stopping, so the last matching tag wins. For
     * example, {"point_of_interest", "subway_station", "bus_station"} gives "bus_station", while
     * {"park"} or an empty array gives "default". A null tag inside the array throws
     * NullPointerException at equals, and the array itself must not be null.
     */
    public void setPlaceType(String[] placeType) {
        this.placeType = "default";
        for (int i = 0; i < placeType.length; i++) {
            for (int j = 0; j < this.checkTypes.length; j++) {
                if (placeType[i].equals(this.checkTypes[j])) {
                    this.placeType = placeType[i];
                }
            }
        }
    }

    public boolean isUserSearchData() {
        return isUserSearchData;
    }

    public void setUserSearchData(boolean userSearchData) {
        isUserSearchData = userSearchData;
    }

    public int getEnventType() {
        return enventType;
    }

    public void setEnventType(int enventType) {
        this.enventType = enventType;
    }

    public String getPlaceSubName() {
        return placeSubName;
    }

    public void setPlaceSubName(String placeSubName) {
        this.placeSubName = placeSubName;
    }


    /**
     * True only for TYPE_SEAERCH_EVENT (300); TYPE_SET_EVENT and TYPE_NOT_EVENT both give false.
     */
    public boolean isSaveMyPlace() {
        if (this.enventType == TYPE_SEAERCH_EVENT) {
            return true;
        } else {
            return false;
        }
    }

    public void setContryCode(String countryCode) {
        this.mContryCode = countryCode;
    }
    public String getContryCode() {
        return this.mContryCode;
    }

    /**
     * Leaves out mContryCode, so two places that differ only by country code print the same.
     */
    @Override
    public String toString() {
        return "PlaceInfo{" +
                "placeName='" + placeName + '\'' +
                ", placeDetailAddress='" + placeDetailAddress + '\'' +
                ", placeDescription='" + placeDescription + '\'' +
                ", latLngStr='" + latLngStr + '\'' +
                ", placeSubName='" + placeSubName + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeId='" + placeId + '\'' +
                ", distance=" + distance +
                ", type=" + type +
                ", placeType='" + placeType + '\'' +
                ", checkTypes=" + Arrays.toString(checkTypes) +
                ", isUserSearchData=" + isUserSearchData +
                ", enventType=" + enventType +
                '}';
    }
}
