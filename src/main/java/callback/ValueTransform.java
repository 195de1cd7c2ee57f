package callback;

import reflect.PropertyInfo;

/**
 * Converts a value of type R to T for the given property.
 */
public interface ValueTransform<R, T> {
  T transform(R value, PropertyInfo<?> setting);
}
