/*
 * Wraps one public list of search result items. Nothing here creates the list, so it stays null
 * until it is assigned.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch.model;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.response.ResponseZoneRelationSearch;

public class  SearchLastKewordSave {
    public ArrayList<ResponseZoneRelationSearch.SearchResultItem> items;
}
