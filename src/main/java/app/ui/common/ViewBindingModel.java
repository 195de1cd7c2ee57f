/*
 * Epoxy holder base that stores the bound item view and hands out child views that are resolved
 * lazily. requireViewById returns a LazyViewProperty wrapping a ViewLookup: on the first read, the
 * lookup finds the id in itemView and the result is cached. bindView must therefore run before any
 * such property is read. Later reads return the cached view, even after a later bind.
 */
package app.ui.common;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;

import callback.ValueTransform;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class ViewBindingModel extends EpoxyHolder {
	public View itemView;

	// Resolves the value once, on first access, and keeps it afterwards
	public static final class LazyViewProperty<V> implements ValueTransform {
		/**
		 * Holds the Uninitialized marker until the first transform call stores the initializer's
		 * result.
		 */
		public Object value;
		public final Function2<ViewBindingModel, KProperty<?>, V> initializer;

		/**
		 * Marker distinct from any real result, null included, so a null result also stays cached.
		 */
		public static final class Uninitialized {
			public static final Uninitialized INSTANCE = new Uninitialized();
		}

		@Override
		public Object transform(Object thisRef, KProperty property) {
			ViewBindingModel holder = (ViewBindingModel) thisRef;
			if (property == null) {
				Intrinsics.checkNotNullParameter(null, "property");
				throw null;
			}
			if (Intrinsics.areEqual(value, Uninitialized.INSTANCE)) {
				value = initializer.invoke(holder, property);
			}
			return value;
		}

		public LazyViewProperty(Function2<? super ViewBindingModel, ? super KProperty<?>, ? extends V> initializer) {
			this.initializer = (Function2<ViewBindingModel, KProperty<?>, V>) (Function2) initializer;
			value = Uninitialized.INSTANCE;
		}

	}

	public static final class ViewLookup extends Lambda implements Function2 {
		public final int viewId;

		@Override
		public Object invoke(Object first, Object second) {
			ViewBindingModel holder = (ViewBindingModel) first;
			KCallable prop = (KProperty) second;
			if (holder == null) {
				Intrinsics.checkNotNullParameter(null, "holder");
				throw null;
			}
			if (prop == null) {
				Intrinsics.checkNotNullParameter(null, "prop");
				throw null;
			}
			// itemView is set only by bindView(View), so a lookup before that binding fails here.
			View view = holder.itemView;
			if (view == null) {
				Intrinsics.throwUninitializedPropertyAccessException("view");
				throw null;
			}
			View viewById = view.findViewById(viewId);
			// A missing id fails with the id and property name, e.g. "View ID 5 for 'title' not
			// found."
			if (viewById == null) {
				throw (new IllegalStateException(new StringBuilder("View ID ").append(viewId).append(" for '").append(prop.getName())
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
	public void bindView(@NonNull View view) {
		if (view != null) {
			itemView = view;
			return;
		}
		Intrinsics.checkNotNullParameter(null, "itemView");
		throw null;
	}

	/**
	 * Each call creates a new delegate with its own cache; nothing is looked up until the property
	 * is first read.
	 */
	public final <V extends View> ValueTransform<ViewBindingModel, V> requireViewById(@IdRes final int viewId) {
		return new LazyViewProperty<>(new ViewLookup(viewId));
	}

}
