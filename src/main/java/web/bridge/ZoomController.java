/*
 * Read-only view of zoom: the current scale and whether zoom is applied.
 */
package web.bridge;

public interface ZoomController {
  float getScale();
  boolean isZoomed();
}
