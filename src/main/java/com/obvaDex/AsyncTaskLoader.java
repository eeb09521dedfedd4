/*
 * Every workToDo finishes, in array order, before any onComplete starts; an exception from one
 * stops the rest and leaves every onComplete uncalled.
 */
package com.obvaDex;

import android.os.AsyncTask;

import com.obvaDex.interfaceEntity.IAsyncCallback;

/**
 * Runs each callback's workToDo off the main thread, then its onComplete back on it.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, Void> {

	private IAsyncCallback[] callbacks;

	@Override
	protected Void doInBackground(IAsyncCallback... params) {
		// Kept because onPostExecute receives no arguments, yet must reach the same callbacks.
		callbacks = params;
		for (IAsyncCallback cb : params) {
			cb.workToDo();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		for (IAsyncCallback cb : callbacks) {
			cb.onComplete();
		}
	}

}
