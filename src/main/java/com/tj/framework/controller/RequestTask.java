/*
 * Runs a TaskBody on an AsyncTask worker thread and reports to a Listener on the main thread. It
 * calls onStart before the work, then onSuccess with the body's result, onError with a captured
 * AppException, or onCancel. The exception field carries an error from doInBackground to
 * onPostExecute.
 */
package com.tj.framework.controller;

import android.os.AsyncTask;

import com.tj.framework.exception.AppException;

class RequestTask extends AsyncTask {

    final BaseController controller;

    final Listener listener;

    final TaskBody body;

    final String key;

    private AppException exception = null;

    RequestTask(BaseController controller, Listener listener, TaskBody body, String key) {
        super();
        this.controller = controller;
        this.listener = listener;
        this.body = body;
        this.key = key;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The result stays null on error, but onPostExecute checks the exception field rather than
        // the result, so a body that returns null still counts as success.
        Object result = null;
        try {
            result = body.execute(params);
        } catch (AppException e) {
            // Kept so onPostExecute can report it on the main thread. Any other exception is
            // reported there as the cause of an AppException.
            exception = e;
        } catch (Exception e) {
            e.printStackTrace();
            exception = (AppException) new AppException().initCause(e);
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.listener.onCancel();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (exception == null) {
            this.listener.onSuccess(result);
        } else {
            this.listener.onError(exception);
            exception = null;
        }

        // Removal happens only here; a task cancelled through cancelTask has already been removed
        // there.
        controller.tasks.remove(key);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.listener.onStart();
    }
}
