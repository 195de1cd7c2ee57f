/*
 * Single hook through which an implementer adds or replaces components in a Glide Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyRegistrar {
	void registerComponents(Context context, Glide glide, Registry registry);
}
