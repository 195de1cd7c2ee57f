/*
 * Combines both legacy Glide interfaces, giving applyOptions and, through its parent,
 * registerComponents empty defaults.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AbstractLegacyModule extends AbstractLegacyRegistrar implements LegacyModule {
	@Override
	public void applyOptions(Context applicationContext, GlideBuilder builder) {
	}
}
