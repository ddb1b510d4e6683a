// Stand-in for the map SDK's CameraAnimation (com.naver.maps.map), which no registry serves: how a camera move is
// animated. The stand-in draws nothing, so a move takes effect at once whatever the animation.
package com.naver.maps.map;

public enum CameraAnimation {
  Easing
}
