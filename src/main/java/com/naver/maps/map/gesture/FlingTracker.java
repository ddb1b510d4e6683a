package com.naver.maps.map.gesture;

import com.naver.maps.map.UiSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 누적된 이동 샘플로부터 flinging motion 여부와 속도, 지속 시간을 계산하는 클래스입니다.
 *
 * 기본적으로 아래와 같은 특성을 갖습니다.
 *
 * <ul>
 *     <li>마지막 샘플과 300ms 넘게 떨어진 샘플이 들어오면 이전 샘플을 모두 버립니다.</li>
 *     <li>샘플이 최소 2개 이상이어야 하며, 최근 최대 5개 샘플의 평균 간격이 50ms 이하여야 합니다.</li>
 *     <li>속도에 따라 dx는 100, dy는 7로 제한됩니다.</li>
 * </ul>
 */
public class FlingTracker {

  private final UiSettings uiSettings;
  private List<Long> times = new ArrayList<>();
  private List<Float> xSamples = new ArrayList<>();
  private List<Float> ySamples = new ArrayList<>();
  private float velocityX;
  private float velocityY;
  private int duration;

  public FlingTracker(UiSettings uiSettings) {
    this.uiSettings = uiSettings;
  }

  public float getVelocityX() {
    return velocityX;
  }

  public float getVelocityY() {
    return velocityY;
  }

  public int getDuration() {
    return duration;
  }

  /**
   * Both velocities are reset first, so a false return always leaves them at zero, while duration
   * keeps its last value. A fling needs at least two samples, with currentTime no more than 300ms
   * after the newest one.
   */
  public boolean computeFling(long currentTime) {
    velocityX = 0;
    velocityY = 0;
    int n = times.size();

    if (n < 2) {
      return false;
    }

    if (!isWithinWindow(currentTime)) {
      clearSamples();
      return false;
    }

    int start = Math.max(n - 5, 0);
    // This is the average interval over the last five samples at most. For example, times 60 to
    // 100 across five samples give (100 - 60) / 5 = 8ms.
    long timeDiff = (times.get(n - 1) - times.get(start)) / (n - start);
    if (timeDiff > 50) {
      return false;
    }

    // Sums the dx values of the same window that timeDiff was measured over.
    float x = 0;
    for (int i = n - 1; i >= start; i--) {
      x += xSamples.get(i);
    }

    // 샘플 간 평균 시간 간격이 짧을수록 더 큰 가상의 friction을 적용한다.
    float virtualFriction = 0.5f / Math.max(timeDiff / 200f, 0.01f);
    // With a 10ms interval the factor is 0.5 / 0.05 = 10. At 0ms the 0.01 floor caps it at 50.
    float dx = x * virtualFriction;
    float horizontalVelocity = 0;
    float dy = 0;
    boolean handled;

    // The vertical check runs only when the horizontal one fails, so a single fling never sets
    // both velocities.
    if (Math.abs(x / n) > 5 && Math.abs(dx) > 1) {
      handled = true;
      float viewWidth = 0.5f * getMaxDeltaX();
      horizontalVelocity = (dx > 0 ? 1 : -1) * Math.min(100, Math.abs(dx));
      float duration = Math.abs(horizontalVelocity) / viewWidth;
      velocityX = horizontalVelocity * (duration / 2);
      this.duration = (int) (1000 * duration);
    } else {
      handled = false;
      for (int i = n - 1; i >= start; i--) {
        dy += ySamples.get(i);
      }
      dy = dy * virtualFriction;

      if (Math.abs(dy) >= 1) {
        handled = true;
        dy = (dy > 0 ? 1 : -1) * Math.min(7, Math.abs(dy));
        float duration = Math.abs(dy) / (0.5f * getMaxDeltaY());
        velocityY = dy * duration / 2;
        this.duration = (int) Math.min(700, 1000 * duration);
      }
    }

    return handled;
  }

  /**
   * A gap of more than 300ms from the newest sample drops every earlier sample before this one is
   * stored.
   */
  public void addSample(long t, float dx, float dy) {
    if (!isWithinWindow(t)) {
      clearSamples();
    }

    times.add(t);
    xSamples.add(dx);
    ySamples.add(dy);
  }

  private boolean isWithinWindow(long t) {
    return times.size() <= 0 || t - times.get(times.size() - 1) <= 300;
  }

  private float getMaxDeltaX() {
    // With friction 1.0 this gives 801. The +1 keeps the divisor above zero when friction is 0.
    return (int) (800 * uiSettings.getFlingFrictionX()) + 1;
  }

  private float getMaxDeltaY() {
    return (int) (150 * uiSettings.getFlingFrictionY()) + 1;
  }

  private void clearSamples() {
    times.clear();
    xSamples.clear();
    ySamples.clear();
  }
}
