package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * The accessor for Java 9 and later, where a member of another module may refuse to be opened:
 * such a member stays as it is.
 */
public final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        // Callers cannot assume access was granted: a refusal is swallowed, and a later reflective
        // call may still fail.
        try {
            ao.setAccessible(true);
        } catch (RuntimeException e) {
            // InaccessibleObjectException (Java 9+) or SecurityException: left inaccessible
        }
    }
}
