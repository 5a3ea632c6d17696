package app.reflect;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

/**
 * Makes reflected members accessible. The implementation is chosen once by comparing
 * the major Java version with 9.
 */
public abstract class ReflectionAccessor {

	/**
	 * Chosen once when the class loads; a later Java version has no effect.
	 */
	public static final ReflectionAccessor instance = JavaVersion.getMajorJavaVersion() < 9
			? new LegacyReflectionAccessor()
			: new ModernReflectionAccessor();

	/** Makes the given member accessible. */
	public abstract void makeAccessible(AccessibleObject ao);
}
