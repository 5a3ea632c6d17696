package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * The implementation of the {@link ReflectionAccessor} that calls {@link
 * AccessibleObject#setAccessible} directly.
 *
 * <p>This instance is used when the major Java version is below 9.
 */
public final class LegacyReflectionAccessor extends ReflectionAccessor {

  @Override
  public void makeAccessible(AccessibleObject ao) {
    // Calls setAccessible(true) directly on the given member.
    ao.setAccessible(true);
  }
}
