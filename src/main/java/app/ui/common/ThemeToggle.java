package app.ui.common;

import androidx.annotation.NonNull;

import app.arrays.ListAdapterHolder;

import checks.Checks;

import functions.UnaryFunction;

import results.NoResult;

/**
 * Shared stateless instance; apply must get a Boolean and always returns NoResult.INSTANCE.
 */
public final class ThemeToggle extends ListAdapterHolder implements UnaryFunction {
	public static final ThemeToggle INSTANCE;

	static {
		INSTANCE = new ThemeToggle();
	}

	@Override
	@NonNull
	public Object apply(Object newValue) {
		if (newValue != null) {
			// 2 when the new value is true, else 1
			b.h_2.y(((Boolean) newValue) ? 2 : 1);
			return NoResult.INSTANCE;
		}
		else {
			Checks.parameterIsNull("newValue");
			throw null;
		}
	}

	public ThemeToggle() {
		super(1);
	}

}
