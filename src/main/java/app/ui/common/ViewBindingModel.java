package app.ui.common;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.arrays.ListAdapterHolder;

import b.StringBuilders;

import callback.ValueTransform;

import checks.Checks;

import com.airbnb.epoxy.o_2;

import functions.BinaryFunction;

import properties.CallableRef;
import properties.PropertyRef;

/**
 * Keeps the bound item view so properties from requireViewById can find children inside it.
 */
public abstract class ViewBindingModel extends o_2 {
	public View itemView;

	// Resolves the value once, on first access, and keeps it afterwards
	public static final class LazyViewProperty<V> implements ValueTransform {
		public Object value;
		public final BinaryFunction<ViewBindingModel, PropertyRef<?>, V> initializer;

		public static final class Uninitialized {
			public static final Uninitialized INSTANCE = new Uninitialized();
		}

		@Override
		public Object transform(Object thisRef, PropertyRef property) {
			ViewBindingModel holder = (ViewBindingModel) thisRef;
			if (property == null) {
				Checks.parameterIsNull("property");
				throw null;
			}
			// A sentinel, not null, marks "not loaded yet", so even a null result from the
			// initializer is kept and never recomputed.
			if (Checks.areEqual(value, Uninitialized.INSTANCE)) {
				value = initializer.apply(holder, property);
			}
			return value;
		}

		public LazyViewProperty(BinaryFunction<? super ViewBindingModel, ? super PropertyRef<?>, ? extends V> initializer) {
			this.initializer = (BinaryFunction<ViewBindingModel, PropertyRef<?>, V>) (BinaryFunction) initializer;
			value = Uninitialized.INSTANCE;
		}

	}

	public static final class ViewLookup extends ListAdapterHolder implements BinaryFunction {
		public final int viewId;

		@Override
		public Object apply(Object first, Object second) {
			ViewBindingModel holder = (ViewBindingModel) first;
			CallableRef prop = (PropertyRef) second;
			if (holder == null) {
				Checks.parameterIsNull("holder");
				throw null;
			}
			if (prop == null) {
				Checks.parameterIsNull("prop");
				throw null;
			}
			// itemView is set only by a(View), so a lookup before that binding fails here.
			View view = holder.itemView;
			if (view == null) {
				Checks.notInitialized("view");
				throw null;
			}
			View viewById = view.findViewById(viewId);
			// A missing id fails loudly with both the id and the property name instead of yielding
			// null.
			if (viewById == null) {
				throw (new IllegalStateException(StringBuilders.of("View ID ").append(viewId).append(" for '").append(prop.getName())
						.append("' not found.").toString()));
			}
			return viewById;
		}

		public ViewLookup(int viewId) {
			super(2);
			this.viewId = viewId;
		}
	}

	@Override
	public void a(@NonNull View view) {
		if (view != null) {
			itemView = view;
			return;
		}
		Checks.parameterIsNull("itemView");
		throw null;
	}

	/**
	 * Each call makes a new property with its own cache, so findViewById runs once per property,
	 * on first access.
	 */
	public final <V extends View> ValueTransform<ViewBindingModel, V> requireViewById(@IdRes final int viewId) {
		return new LazyViewProperty<>(new ViewLookup(viewId));
	}

}
