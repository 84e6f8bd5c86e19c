package com.lorriria.navisphere.client.customUI.iSCSI;

import javax.swing.SwingWorker;

/**
 * Runs construct() on a worker thread once start() is called (used by NavLongTask).
 * finished() then runs on the event thread; get() returns construct()'s result.
 */
public abstract class NavSwingWorker
{
	private final SwingWorker<Object, Object> worker = new SwingWorker<Object, Object>() {
		protected Object doInBackground() {
			return construct();
		}
		protected void done() {
			finished();
		}
	};

	/** The work to do off the event thread. */
	public abstract Object construct();

	/** Called on the event thread after construct() has returned. */
	public void finished() {
	}

	/** Starts the worker thread. */
	public void start() {
		worker.execute();
	}

	/** Waits for construct() and returns its value, or null if it failed or was interrupted. */
	public Object get() {
		try {
			return worker.get();
		} catch (Exception e) {
			return null;
		}
	}

	/** Interrupts the worker thread. */
	public void interrupt() {
		worker.cancel(true);
	}
}
