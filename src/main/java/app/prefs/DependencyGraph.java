package app.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.SparseArray;

import arraymaps.CompactMap;
import arraymaps.IndexMap;
import arraymaps.KeyedArray;

import checks.Checks;

import com.bradevan.reginacaeli.R;

import java.util.ArrayList;
import java.util.HashSet;

import support.ObjectPool;

// The fields hold different kinds of objects depending on the constructor used
public class DependencyGraph<T> {
	public final Object pool;
	public final Object graph;
	public final Object prefs;
	public final Object resources;

	public DependencyGraph(int kind) {
		if (kind != 1) {
			pool = new ObjectPool(10, 1);
			graph = new CompactMap();
			prefs = new ArrayList();
			resources = new HashSet();
		}
		else {
			pool = new IndexMap();
			graph = new SparseArray();
			prefs = new KeyedArray(10);
			resources = new IndexMap();
		}
	}

	/**
	 * Works only after the constructor with kind other than 1, where graph is a CompactMap;
	 * otherwise the cast fails.
	 */
	public void addNode(T node) {
		if (((CompactMap) graph).indexOfKey(node) < 0) {
			((CompactMap) graph).put(node, null);
		}
	}

	/**
	 * Depth-first ordering where a node enters resolved only after everything it points to.
	 * Meeting a node still in unresolved means a cycle.
	 */
	public void visit(T node, ArrayList<T> resolved, HashSet<T> unresolved) {
		if (resolved.contains(node)) {
			return;
		}
		if (!unresolved.contains(node)) {
			unresolved.add(node);
			ArrayList<T> edges = (ArrayList) ((CompactMap) graph).getOrDefault(node, null);
			if (edges != null) {
				int i = 0;
				for(int lim = edges.size(); i < lim; ++i) {
					visit(edges.get(i), resolved, unresolved);
				}
			}

			// Removing before adding keeps each node in at most one of the two sets.
			unresolved.remove(node);
			resolved.add(node);
			return;
		}
		throw (new RuntimeException("This graph contains cyclic dependencies"));
	}

	/**
	 * With this constructor only getTranslation works, since pool and graph hold plain strings.
	 */
	public DependencyGraph(SharedPreferences prefs, Resources res) {
		this.prefs = prefs;
		this.resources = res;
		pool = "bible_book_name";
		graph = "bible_chapter";
	}

	public String getTranslation() {
		// Falls back to the default resource string when the key is absent.
		String translation = ((SharedPreferences) prefs).getString(((Resources) resources).getString(R.string.preference_bible_translation_key), ((Resources) resources).getString(R.string.preference_bible_translation_default));
		if (translation != null) {
			return translation;
		}
		else {
			Checks.unexpectedNull();
			throw null;
		}
	}

}
