package callback;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Converts a value of type R to T for the given property.
 */
public interface ValueTransform<R, T> extends ReadOnlyProperty<R, T> {
  T transform(R value, KProperty<?> setting);

  // The property-delegate form of transform, so a ValueTransform can back a Kotlin "by" property.
  @Override
  default T getValue(R thisRef, KProperty<?> property) {
    return transform(thisRef, property);
  }
}
