package app.glide;

import android.content.Context;

import com.bumptech.glide.c_2;

/**
 * Hook taking a context and a builder; AbstractLegacyModule leaves it empty.
 */
@Deprecated
public interface LegacyModule {
	void applyOptions(Context context, c_2 builder);
}
