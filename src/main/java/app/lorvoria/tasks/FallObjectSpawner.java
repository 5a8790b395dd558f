/*
 * One-shot pre-draw hook that fills the view with spawnCount falling objects and then requests a
 * redraw. Each object is built from the prototype's builder and the view's current size.
 */
package app.lorvoria.tasks;

import android.view.ViewTreeObserver;

import com.pelsavo.novel.customview.lorvoria.FallObject;
import com.pelsavo.novel.customview.lorvoria.LorvoRia;

public class FallObjectSpawner implements ViewTreeObserver.OnPreDrawListener {

	public final LorvoRia lorvoRia;
	public final int spawnCount;
	public final FallObject fallPrototype;


	public FallObjectSpawner(LorvoRia lorvoRia, int spawnCount, FallObject fallPrototype) {
		this.lorvoRia = lorvoRia;
		this.spawnCount = spawnCount;
		this.fallPrototype = fallPrototype;
	}

	@Override
	public boolean onPreDraw() {
		// Removing the listener first means the objects are added once, not on every frame.
		lorvoRia.getViewTreeObserver().removeOnPreDrawListener(this);
		for (int i = 0; i < spawnCount; i++) {
			FallObject f = new FallObject(fallPrototype.builder,
					lorvoRia.viewWidth, lorvoRia.viewHeight);
			lorvoRia.fallObjects.add(f);
		}
		lorvoRia.invalidate();
		// Returning true lets the pending draw go ahead.
		return true;
	}
}
