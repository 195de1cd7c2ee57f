/*
 * Loads the app's prayer and consecration content from the bundled assets prayers.json and
 * consecration.json, parses it with Gson, and exposes each as LiveData. A Kotlin Lazy reads each
 * file on the first call of its getter, and the same LiveData comes back after that. An
 * IOException during loading is rethrown unchecked out of the getter, and the Lazy stays
 * uninitialized, so a later call tries again.
 */
package app.prayers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bradevan.reginacaeli.ui.prayers.Consecration;
import com.bradevan.reginacaeli.ui.prayers.Prayers;

import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class PrayerViewModel extends AndroidViewModel {

	public final Lazy prayersData;
	public final Lazy consecrationData;
	public Application application;

	public PrayerViewModel(Application application) {
		super(application);
		if (application != null) {
			this.application = application;
			final class PrayersLoader extends Lambda implements Function0 {
				PrayersLoader() {
					super(0);
				}

				@Override
				public Object invoke() {
					try {
						return readPrayers();
					} catch (IOException e) {
						throw rethrow(e);
					}
				}
			}
			this.prayersData = LazyKt.lazy(new PrayersLoader());
			final class ConsecrationLoader extends Lambda implements Function0 {
				ConsecrationLoader() {
					super(0);
				}

				@Override
				public Object invoke() {
					try {
						return readConsecration();
					} catch (IOException e) {
						throw rethrow(e);
					}
				}
			}
			this.consecrationData = LazyKt.lazy(new ConsecrationLoader());
			Timber.d("init");
		} else {
			Intrinsics.checkNotNullParameter(null, "application");
			throw null;
		}
	}

	public final LiveData<Prayers> getPrayers() {
		// The first call reads the asset on the calling thread. The LiveData is created holding
		// the parsed value, so getValue works at once without an observer.
		return (LiveData) this.prayersData.getValue();
	}

	public final LiveData<Consecration> getConsecration() {
		// Like getPrayers: the first call reads and parses consecration.json.
		return (LiveData) this.consecrationData.getValue();
	}

	private MutableLiveData<Prayers> readPrayers() throws IOException {
		Timber.d("readPrayers");
		InputStream open = this.application.getAssets().open("prayers.json");
        InputStreamReader reader = new InputStreamReader(open);
        // Gson maps the JSON onto Prayers through the captured type, and the result becomes the
        // LiveData's initial value.
        return new MutableLiveData<>((Prayers) new Gson().fromJson(reader, new PrayersTypeToken().getType()));
	}

	private MutableLiveData<Consecration> readConsecration() throws IOException {
		Timber.d("readPrayers");
		InputStream open = this.application.getAssets().open("consecration.json");
        InputStreamReader reader = new InputStreamReader(open);
        return new MutableLiveData<>((Consecration) new Gson().fromJson(reader, new ConsecrationTypeToken().getType()));
	}

	// Rethrows a checked exception without declaring it, as the Kotlin original does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original IOException is thrown as is, while the lambdas'
		// invoke needs no throws clause.
		throw (T) thrown;
	}

}
