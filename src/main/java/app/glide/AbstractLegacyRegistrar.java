package app.glide;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

/**
 * Does nothing by default; subclasses override it to register their components.
 */
public abstract class AbstractLegacyRegistrar implements LegacyRegistrar {
	@Override
	public void registerComponents(Context context, b_2 glide, f_2 registry) {
	}
}
