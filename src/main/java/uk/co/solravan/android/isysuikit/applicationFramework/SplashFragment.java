package uk.co.solravan.android.isysuikit.applicationFramework;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jwetherell.quick_response_code.qrcode.QRCodeEncoder;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.dialogs.QRCodeDeviceIdentDialog;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.splashLoader.AsyncLoadable;
import uk.co.solravan.android.isysutils.splashLoader.IAsyncLoadPublisher;
import uk.co.solravan.android.isysutils.splashLoader.LoadingProgress;

/**
 * A Splash screen asynchronously loads various resources that are required by the application and displays a loading message and progress bar.
 * If loading fails, a QR code representing the device identifier is shown; tapping it opens a dialog with a large QR code representing the device id.
 */
public class SplashFragment extends Fragment {

    /** The device identifier shown in the QR code and error message.
     */
    public static String deviceId = "";

    /** The current Activity. Should be implementing {@link SplashCallbacks}.
     */
    private WeakReference<SplashCallbacks> callbacks;

    /** The main frame for the Splash Screen Fragment.
     */
    RelativeLayout frame;

    /** The container for the Loading Progress UI elements.
     */
    RelativeLayout loadingProgressGroup;

    /** The Progress Bar UI Element.
     */
    ProgressBar progressBar;

    /** The textview showing the current status of the loading progress bar; e.g. Loading Resources...
     */
    TextView loadingProgressStatus;

    /**  The current start time of the load app process.
     */
    volatile long startTime;

    /**
     * Both flags are volatile because the handler runnable and the AsyncTask callbacks read and
     * write them. showProgress keeps the fade-in from starting twice.
     */
    private volatile boolean showProgress = false;
    private volatile boolean viewReady = false;

    private Handler handler = new Handler();

    /**
     * Reveals the progress group after a fixed delay, even if no task ever publishes progress.
     */
    private Runnable explicitProgressShower = new Runnable() {
        @Override
        public void run() {

            // The same showProgress check guards the fade-ins in onProgressUpdate and
            // onPostExecute, so the group fades in at most once.
            if (!showProgress) {
                showProgress = true;
                if (!viewReady) {
                    handler.postDelayed(this,1000);
                } else {
                    loadingProgressGroup.setVisibility(View.VISIBLE);
                    fadeInAnimationSet.setTarget(loadingProgressGroup);
                    fadeInAnimationSet.start();
                }
            }
        }
    };

    // The QR ImageView used to display the Scan Now QR code.
    ImageView qrPlaceholder;

    // Animators used to control the fade in flow.
    AnimatorSet fadeInAnimationSet;
    AnimatorSet fadeOutAnimationSet;

    // Empty constructor (built implicitly by default). Required for all fragments.
    public SplashFragment() {

    }

    /** Inflates the view for the Splash Screen Fragment.
     *
     * @param inflater {@inheritDoc}
     * @param container {@inheritDoc}
     * @param savedInstanceState {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_splash, container, false);

        // Initialise the fade-in and fade-out animations.
        fadeInAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.item_fades_in);
        fadeOutAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.item_fades_out);

        // Set up references to the key Splash screen UI Elements.
        frame = (RelativeLayout) view.findViewById(R.id.frame);
        loadingProgressGroup = (RelativeLayout)view.findViewById(R.id.loadingProgressGroup);
        loadingProgressStatus = (TextView) view.findViewById(R.id.loadingProgressText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        qrPlaceholder = (ImageView) view.findViewById(R.id.qrPlaceholder);


        View settings = view.findViewById(R.id.settingsButton);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.get().showSettingsPreLogin();
            }
        });

        return view;
    }


    /** Marks the view as ready once it has been created.
     *
     * @param view {@inheritDoc}
     * @param savedInstanceState {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts in onAttach, before the view exists, so progress updates are ignored
        // until this flag is set.
        viewReady = true;
    }

    /** {@inheritDoc}
     *
     * Checks to see that the attached activity implements the required callbacks {@link SplashCallbacks} for an instance of a Splash Screen, then initiates the load process.
     *
     * @param activity {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement SplashCallbacks fails here with a clearer message.
            callbacks = new WeakReference<SplashCallbacks>((SplashCallbacks)activity);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement SplashCallbacks.");
        }
        // Show the progress group explicitly after 2.5 seconds.
        handler.postDelayed(explicitProgressShower, 2500);
        // Preloading starts on attach. The list is copied into an array of exactly its size,
        // because execute takes varargs.
        List<AsyncLoadable> itemsToPreload = callbacks.get().getSplashPreloadItems();
        AsyncLoadable[] array = new AsyncLoadable[itemsToPreload.size()];
        itemsToPreload.toArray(array);
        new LoadApp().execute(array);
    }

    private class LoadApp extends AsyncTask<AsyncLoadable, LoadingProgress, RemoteError> {

        private int currentTask = 0;
        private int numberOfTasks;
        private float factor;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground. It sets the reference time for the 2.5
            // second check in onProgressUpdate.
            startTime = SystemClock.uptimeMillis();
        }

        @Override
        protected RemoteError doInBackground(AsyncLoadable... params) {
            RemoteError result = null;
            numberOfTasks = params.length;
            // The 0 to 1000 progress scale is split evenly across tasks, so 4 tasks get 250 each.
            // With no tasks, the float division gives Infinity instead of throwing, the loop never
            // runs, and null (success) is returned.
            factor = 1000.0f / numberOfTasks;
            for (AsyncLoadable task : params) {
                // A cancelled run returns a RemoteError rather than null.
                if (isCancelled()) {
                    result = new RemoteError();
                    return result;
                }
                task.setProgressPublisher(new IAsyncLoadPublisher() {
                    @Override
                    public void publishProgress(LoadingProgress update) {
                        // Stamps each update with the index of the running task so
                        // onProgressUpdate can offset it into the overall scale.
                        update.id = currentTask;
                        LoadApp.this.publishProgress(update);
                    }
                });
                result = task.onPreload(getActivity());
                // The publisher is detached before the result is checked, so a failing task does
                // not keep it.
                task.removeProgressPublisher();
                // A non-null result is a failure. Loading stops at the first failing task, and
                // later tasks never run.
                if (result != null) {
                    return result;
                }
                // Read by the publisher above, so it must advance only after the task finishes.
                currentTask++;
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(LoadingProgress... values) {
                // When updates arrive batched, only the newest one is used.
                if (viewReady && values.length >= 1) {
                    // Example: factor 250, id 1, amount 40 gives 250 + 40 * 2.5 = 350.
                    int progress =  (int) ((factor * (values[values.length - 1].id)) + (values[values.length - 1].getAmount().intValue() * (factor * 0.01)));
                    String currentStatus = values[values.length - 1].getStatus();

                    // If there's not already a progressbar showing, then we'll set the default to hidden and fade it in after 2.5 seconds...
                    // Note that if explicitProgressShower is called the progressbar will have already been shown.
                    if (!showProgress) {
                        // Fallback reveal for when progress arrives after 2.5 seconds.
                        if ((SystemClock.uptimeMillis() - startTime) > 2500) {
                            showProgress = true;
                            loadingProgressGroup.setVisibility(View.VISIBLE);
                            fadeInAnimationSet.setTarget(loadingProgressGroup);
                            fadeInAnimationSet.start();
                        }
                    }
                    // The progress bar will currently use a scale from 0 to 1000 for discretion of progress.
                    progressBar.setProgress(progress);
                    loadingProgressStatus.setText(currentStatus);
                }
        }

        @Override
        protected void onPostExecute(RemoteError result) {
            // Null means every task returned null, so all preloading succeeded.
            if (result == null) {
                // All done; notify the activity.

                handler.removeCallbacks(explicitProgressShower);

                // The pending explicitProgressShower was removed just above, so it cannot fire
                // after completion.
                callbacks.get().onSplashScreenComplete();

                // Avoid leaking references.
                callbacks.clear();
                callbacks = null;
            } else {
                Log.e("Splash Screen", "Loading failed.");

                // On failure the group is forced visible so the error text shows even within the
                // first 2.5 seconds.
                if (!showProgress) {
                    loadingProgressGroup.setVisibility(View.VISIBLE);
                    fadeInAnimationSet.setTarget(loadingProgressGroup);
                    fadeInAnimationSet.start();
                    showProgress = true;
                }

                // Hide the progress bar and display the error message.
                progressBar.setVisibility(View.INVISIBLE);

                String message = result.getIssue();

                // Device-ID instructions are added only for an issue ending with this exact text.
                if (message.endsWith("authorised on the server.")) {
                    message += "\nScan the barcode below or enter the following ID manually.\n";
                    message += "\nDevice ID: "+deviceId;
                }


                // The QR code encodes deviceId whether or not the message mentions it.
                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(deviceId, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), 200);

                try {
                    Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                    qrPlaceholder.setImageBitmap(bitmap);

                    qrPlaceholder.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            new QRCodeDeviceIdentDialog(getActivity(),deviceId).show();

                        }
                    });


                } catch (WriterException e) {
                    // If encoding fails, the placeholder stays empty and gets no click listener,
                    // but the message below is still shown.
                    e.printStackTrace();
                }

                loadingProgressStatus.setText(message);

            }

        }

    }




}
