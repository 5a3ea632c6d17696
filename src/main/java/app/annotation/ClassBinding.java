/*
 * Runtime annotation for types or fields that names a bound class and carries a nullSafe flag,
 * true by default.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ClassBinding {
  boolean nullSafe() default true;

  Class<?> value();
}
