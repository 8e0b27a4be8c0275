/*
 * Shows a white, untitled progress dialog while a list of loadables runs one after another in a
 * background AsyncTask, then hands control to the subclass through onComplete. Calling show starts
 * the task. Each loadable's progress publisher is pointed at the task, so its reports reach
 * onProgressUpdate on the UI thread. There they move the bar and show the latest status. Loading
 * stops at the first loadable that returns an error, or when the task is cancelled.
 */
package uk.co.solravan.android.weighsoft.places.settings;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.IAsyncLoadPublisher;
import uk.co.solravan.android.isysutils.splashLoader.LoadingProgress;
import uk.co.solravan.android.weighsoft.reference.R;

abstract class LoadingTrackingDialog extends Dialog {
    private final AsyncLoadable[] asyncLoadables;
    private ProgressBar progressBar;
    private TextView messageView;

    public LoadingTrackingDialog(Activity activity, AsyncLoadable... asyncLoadables)
    {
        super(activity);
        this.asyncLoadables = asyncLoadables;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView adds
        // content, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_loading_tracking);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        messageView = (TextView)findViewById(R.id.loadingProgressText);
    }

    @Override
    public void show()
    {
        // The first super.show() creates the dialog and runs onCreate, so the bar and text view
        // exist before the task can post progress.
        super.show();

        new LoadItems().execute(asyncLoadables);
    }

    protected abstract void onComplete();

    private class LoadItems extends AsyncTask<AsyncLoadable, LoadingProgress, RemoteError> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected RemoteError doInBackground(AsyncLoadable... asyncPreloadables) {
            for (AsyncLoadable asyncPreloadable : asyncPreloadables){
                // This is checked before each loadable, so cancelling stops the run between
                // loadables rather than inside one.
                if (isCancelled())
                    return new RemoteError();

                asyncPreloadable.setProgressPublisher(new IAsyncLoadPublisher() {
                    @Override
                    public void publishProgress(LoadingProgress loadingProgress) {
                        LoadItems.this.publishProgress(loadingProgress);
                    }
                });
                RemoteError e = asyncPreloadable.onPreload(getContext());
                asyncPreloadable.removeProgressPublisher();

                // The first non-null error ends the loop, and the remaining loadables are not
                // started.
                if (e != null)
                    return e;
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(LoadingProgress... values) {
            if (values.length < 1)
                return;

            int totalProgress = 0;
            // This averages the batch of reports. For two values of 40 and 80 the factor is 0.5,
            // giving 20 + 40 = 60. Each += narrows back to int, so a fraction is dropped at every
            // step.
            float relativeWeightFactor = 1.0f / values.length;

            for (LoadingProgress value : values)
            {
                totalProgress += value.getAmount() * relativeWeightFactor;
            }

            String currentStatus = values[values.length-1].getStatus();

            progressBar.setProgress(totalProgress);
            messageView.setText(currentStatus);
        }

        @Override
        protected void onPostExecute(RemoteError error) {
            // The error from doInBackground is not passed on. onComplete runs whether loading
            // finished or stopped on an error.
            onComplete();
        }
    }
}
