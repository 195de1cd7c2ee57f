package app.ui.common;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Shared stateless instance; invoke must get a Boolean and always returns Unit.INSTANCE.
 */
public final class ThemeToggle extends Lambda<Unit> implements Function1<Object, Unit> {
	public static final ThemeToggle INSTANCE;

	static {
		INSTANCE = new ThemeToggle();
	}

	@Override
	@NonNull
	public Unit invoke(Object newValue) {
		if (newValue != null) {
			// 2 when the new value is true, else 1
			AppCompatDelegate.setDefaultNightMode(((Boolean) newValue) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
			return Unit.INSTANCE;
		}
		else {
			Intrinsics.checkNotNullParameter(null, "newValue");
			throw null;
		}
	}

	public ThemeToggle() {
		super(1);
	}

}
