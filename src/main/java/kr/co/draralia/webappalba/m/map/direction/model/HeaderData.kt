package kr.co.draralia.webappalba.m.map.direction.model

// Not Real Data
class HeaderData : PlaceData() {
    /**
     * This is the only field added here. The inherited place fields keep their defaults.
     */
    var headerText = ""
}
