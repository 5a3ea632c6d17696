/*
 * Light and dark themes, each with a lowercase string value; getAll returns a new array on each
 * call.
 */
package app.ads;

public enum Theme {
  LIGHT("light"),
  DARK("dark");

  Theme(String value) {
    this.value = value;
  }

  public final String value;

  public static final Theme[] getAll() {
    return new Theme[] {LIGHT, DARK};
  }
}
