/*
 * Two ad loading modes, automatic and manual.
 */
package app.ads;

public enum LoadMode {
  AUTO,
  MANUAL;
}
