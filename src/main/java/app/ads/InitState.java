/*
 * Stages of ad SDK setup: not started, in progress, or done.
 */
package app.ads;

public enum InitState {
  UNINITIALIZED,
  INITIALIZING,
  INITIALIZED,
  ;
}
