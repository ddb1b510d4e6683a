// Stand-in for the map SDK's OnMapReadyCallback (com.naver.maps.map), which no registry serves: told when a map
// fragment's map exists.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
  void onMapReady(@NonNull NaverMap naverMap);
}
