/*
 * Failure reasons for an ad request, from setup through view preparation.
 */
package app.ads;

public enum AdErrorCode {
  SDK_NOT_INTIALIZED,
  EMPTY_UNIT_ID,
  NO_FILL,
  NO_INTERNET,
  VIEW_PREP_FAILED;
}
