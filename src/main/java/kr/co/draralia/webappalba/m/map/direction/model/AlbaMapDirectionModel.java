/*
 * Wraps a list of AlbaMapDirection entries in one object behind a plain getter and setter.
 */
package kr.co.draralia.webappalba.m.map.direction.model;

import java.util.List;

public class AlbaMapDirectionModel {

    private List<AlbaMapDirection> directions;

    public List<AlbaMapDirection> getDirections() {
        return directions;
    }

    public void setDirections(List<AlbaMapDirection> directions) {
        this.directions = directions;
    }
}
