/*
 * Describes one entry of the saved-direction list: a type code, an origin and a destination
 * PlaceInfo, a last-row flag, and the favourite home and my-place PlaceInfo values. The
 * constructors fix the type for common cases, and the setters let callers fill in the remaining
 * fields.
 */
package kr.co.draralia.webappalba.m.map.direction.model;

public class AlbaMapDirection {

    public static final int TYPE_SAVE_PLACE_TITLE = 1;
    public static final int TYPE_SAVE_DIRECTION_TILE = 2;
    public static final int TYPE_SAVE_PLACE_CONTENTS = 3;
    public static final int TYPE_SAVE_DIRECTION_CONTENTS = 4;
    public static final int TYPE_SAVE_MY_PLACE_TITLE = 5;
    public static final int TYPE_SAVE_MY_PLACE_CONTENTS = 6;

    private PlaceInfo origin;
    private PlaceInfo destination;
    private int type;
    private boolean isLast = false;

    private PlaceInfo favHome;
    private PlaceInfo favMyPlace;

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants until setType is called.
     */
    public AlbaMapDirection(){}
    public AlbaMapDirection(int type){
        this.type = type;
    }
    /**
     * A lone destination makes a TYPE_SAVE_PLACE_CONTENTS entry whose origin stays null.
     */
    public AlbaMapDirection(PlaceInfo destination) {
        this.type = TYPE_SAVE_PLACE_CONTENTS;
        this.destination = destination;
    }

    /**
     * Copies only the origin and destination references and sets the type to
     * TYPE_SAVE_DIRECTION_CONTENTS. isLast, favHome and favMyPlace start at their defaults,
     * whatever the source entry held.
     */
    public AlbaMapDirection(AlbaMapDirection saveDataList) {
        this.type = TYPE_SAVE_DIRECTION_CONTENTS;
        this.origin = saveDataList.origin;
        this.destination = saveDataList.destination;
    }
    public AlbaMapDirection(PlaceInfo destination, int type) {
        this.type = type;
        this.destination = destination;
    }

    public PlaceInfo getOrigin() {
        return origin;
    }

    public void setOrigin(PlaceInfo origin) {
        this.origin = origin;
    }

    public PlaceInfo getDestination() {
        return destination;
    }

    public void setDestination(PlaceInfo destination) {
        this.destination = destination;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public PlaceInfo getFavHome() {
        return favHome;
    }

    public void setFavHome(PlaceInfo favHome) {
        this.favHome = favHome;
    }

    public PlaceInfo getFavMyPlace() {
        return favMyPlace;
    }

    public void setFavMyPlace(PlaceInfo favMyPlace) {
        this.favMyPlace = favMyPlace;
    }
}
