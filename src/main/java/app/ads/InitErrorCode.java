/*
 * Reasons an ad SDK initialization attempt can fail.
 */
package app.ads;

public enum InitErrorCode {
  EMPTY_APP_ID,
  SDK_ALREADY_INITIALIZED,
  MISSING_EXTERNAL_DEPENDENCY;
}
