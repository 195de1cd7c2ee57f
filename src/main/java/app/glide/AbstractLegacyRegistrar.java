/*
 * Supplies an empty registerComponents, so subclasses leave the Glide registry unchanged unless
 * they override it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractLegacyRegistrar implements LegacyRegistrar {
	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
	}
}
