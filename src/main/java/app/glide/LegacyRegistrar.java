package app.glide;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

/**
 * Hook taking context, glide and registry; AbstractLegacyRegistrar implements it empty.
 */
@Deprecated
public interface LegacyRegistrar {
	void registerComponents(Context context, b_2 glide, f_2 registry);
}
