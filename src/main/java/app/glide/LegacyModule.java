/*
 * Single hook through which an implementer adjusts options on a GlideBuilder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface LegacyModule {
	void applyOptions(Context context, GlideBuilder builder);
}
