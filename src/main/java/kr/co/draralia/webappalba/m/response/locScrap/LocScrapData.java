/*
 * Wraps a list of saved location entries, each a ScrapData with coordinates, an address name and
 * an index.
 */
package kr.co.draralia.webappalba.m.response.locScrap;

import java.util.ArrayList;

public class LocScrapData {
    public ArrayList<ScrapData> data;
}
