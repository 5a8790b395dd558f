/*
 * Runnable that asks the view to redraw; postInvalidate lets it run on threads other than the UI
 * thread.
 */
package app.lorvoria.tasks;

import com.pelsavo.novel.customview.lorvoria.LorvoRia;

public class LorvoRiaRedrawTask implements Runnable {
	public final LorvoRia lorvoRia;
	public LorvoRiaRedrawTask(LorvoRia lorvoRia) {
		this.lorvoRia = lorvoRia;
	}

	@Override
	public void run() {
		lorvoRia.postInvalidate();
	}
}
