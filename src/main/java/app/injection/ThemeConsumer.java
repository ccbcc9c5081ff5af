/*
 * Adapts MainActivity.setDrawerLocked to a raw Consumer: the lock flag is fixed when the object is
 * built, and each accepted ActionBar is passed along with it.
 */
package app.injection;

import androidx.appcompat.app.ActionBar;

import com.cylezo.mygpslocation.MainActivity;

import java.util.function.Consumer;

public final class ThemeConsumer implements Consumer {
	public final boolean locked;

	@Override // java.util.function.Consumer
	public Consumer andThen(Consumer consumer) {
		return Consumer.super.andThen(consumer);
	}

	public ThemeConsumer(boolean locked) {
		this.locked = locked;
	}

	@Override // java.util.function.Consumer
	public final void accept(Object obj) {
		// Any argument that is not an ActionBar fails the cast with ClassCastException.
		MainActivity.setDrawerLocked(this.locked, (ActionBar) obj);
	}
}
