/*
 * Runs an application update as a dialog: it asks the activity to check for an update and redraws
 * itself as progress reports arrive over IPC. onCreate binds the views, shows the checking screen
 * and hands the updateChecker listener to checkForUpdate. Each report carries a status code; a new
 * code switches the whole screen, while repeated downloading reports only refresh the percentage.
 * The status field is shared with the touch listener, which installs the version kept in
 * newVersionName only while status is 3; releasing the no button cancels in any state.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import uk.co.solravan.android.isysuikit.applicationFramework.viewModel.IsysSingleActivityModel;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysutils.utilities.AndroidUtils;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.mqbridgeservice.ApplicationUpdater;
import uk.co.solravan.android.mqbridgeservice.IPCUpdateProgressListener;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public class DownloadUpdateDialog extends SingletonDialog {

	private static final String TAG = StringUtils.Max23TagFromClass(DownloadUpdateDialog.class);
	/**
	 * Kept from the constructor for version-name lookups and for installVersion.
	 */
	private final Context context;

	@Bind(R.id.title_text)
	TextView title;

	@Bind(R.id.message)
	TextView largeText;

	@Bind(R.id.message_note)
	TextView smallText;

	@Bind(uk.co.solravan.android.isysuikit.R.id.progressBar2)
	ProgressBar progressBar;

	@Bind(R.id.btn_no)
	TextView no;

	@Bind(R.id.btn_yes)
	TextView yes;

	@Bind(uk.co.solravan.android.isysuikit.R.id.percentageText)
	TextView percentageText;


	@BindString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_large)
	String applicationUpToDateDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_title)
	String applicationUpToDateDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_up_to_date_dialog_small)
	String applicationUpToDateDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_large)
	String applicationDownloadingDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_title)
	String applicationDownloadingDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_downloading_dialog_small)
	String applicationDownloadingDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_large)
	String applicationCheckingDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_title)
	String applicationCheckingDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_checking_dialog_small)
	String applicationCheckingDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_large)
	String applicationUpdateErrorDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_title)
	String applicationUpdateErrorDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_error_dialog_small)
	String applicationUpdateErrorDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_large)
	String applicationDownloadErrorDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_title)
	String applicationDownloadErrorDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_download_error_dialog_small)
	String applicationDownloadErrorDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_large)
	String applicationUpdateReadyDialogLarge;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_title)
	String applicationUpdateReadyDialogTitle;
	@BindString(uk.co.solravan.android.isysuikit.R.string.application_update_ready_dialog_small)
	String applicationUpdateReadyDialogSmall;
	@BindString(uk.co.solravan.android.isysuikit.R.string.doInBackground)
	String doInBackground;
	@BindString(R.string.oldKinderhook)
	String oldKinderhook;
	@BindString(uk.co.solravan.android.isysuikit.R.string.dismiss)
	String dismiss;
	@BindString(R.string.later)
	String later;
	@BindString(uk.co.solravan.android.isysuikit.R.string.installNow)
	String installNow;

	/**
	 * Version string from the status-3 report, passed to installVersion when yes is released.
	 */
	private String newVersionName;


	public DownloadUpdateDialog(MainActivity activity) {
		super(activity);
		context = activity;
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(uk.co.solravan.android.isysuikit.R.layout.dialog_download_update);
		// Must follow setContentView, because binding looks up the annotated views in the content
		// just set.
		ButterKnife.bind(this);

		// The checking screen stays until the first report with a new status; the running app's
		// version fills the large text's format slot.
		largeText.setText(String.format(applicationCheckingDialogLarge, AndroidUtils.getAppVersionName(context)));
		smallText.setText(applicationCheckingDialogSmall);
		title.setText(applicationCheckingDialogTitle);
		percentageText.setText("");
		no.setText(doInBackground);
		// yes stays hidden until status 3, so at first only no can be pressed.
		yes.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);


		no.setOnTouchListener(buttonTouchListener);
		yes.setOnTouchListener(buttonTouchListener);

		((IsysSingleActivityModel) baseActivity).checkForUpdate(updateChecker);
	}


	/**
	 * Last status code seen, starting at 0 so the first report with any other code counts as a
	 * change; written by the IPC callback and read by the touch listener.
	 */
	private int status = 0;
	private final IPCUpdateProgressListener.Stub updateChecker = new IPCUpdateProgressListener.Stub() {
		@Override
		public void onProgressUpdate(final int status, final int progress, final String detail) throws RemoteException {
			// Only a change of code redraws the screen; reports 2, 2, 3 draw the downloading
			// screen once, refresh the percentage on the second, then draw the ready screen.
			if (status != DownloadUpdateDialog.this.status) {
				DownloadUpdateDialog.this.status = status;
				// Incoming IPC calls run on a binder thread, so all view changes are posted to the
				// main looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@SuppressLint("SetTextI18n")
					@Override
					public void run() {
						switch (status) {
							// Up to date
							case 1:
								title.setText(applicationUpToDateDialogTitle);
								largeText.setText(applicationUpToDateDialogLarge);
								smallText.setText(String.format(applicationUpToDateDialogSmall, AndroidUtils.getAppVersionName(context)));

								yes.setVisibility(View.INVISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
								no.setVisibility(View.VISIBLE);


								no.setText(oldKinderhook);

								percentageText.setText("");

								break;
							// Downloading
							case 2:
								title.setText(applicationDownloadingDialogTitle);
								// detail fills the downloading text's format slot; percentageText
								// is left alone here and filled by later reports with the same
								// code.
								largeText.setText(String.format(applicationDownloadingDialogLarge, detail));
								smallText.setText(applicationDownloadingDialogSmall);

								yes.setVisibility(View.INVISIBLE);
								progressBar.setVisibility(View.VISIBLE);
								no.setVisibility(View.VISIBLE);

								no.setText(doInBackground);

								break;
							// Update ready to install
							case 3:
								// detail is taken as the new version name and kept for
								// installVersion.
								newVersionName = detail;

								title.setText(applicationUpdateReadyDialogTitle);
								largeText.setText(applicationUpdateReadyDialogLarge);
								smallText.setText(String.format(applicationUpdateReadyDialogSmall, detail));

								yes.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
								no.setVisibility(View.VISIBLE);

								no.setText(later);
								yes.setText(installNow);

								percentageText.setText("Version " + detail);

								break;
							// Update error
							case 4:
								title.setText(applicationUpdateErrorDialogTitle);
								largeText.setText(applicationUpdateErrorDialogLarge);
								smallText.setText(String.format(applicationUpdateErrorDialogSmall, detail));

								yes.setVisibility(View.INVISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
								no.setVisibility(View.VISIBLE);

								no.setText(dismiss);

								percentageText.setText("");

								break;
							// Download error
							case 5:
								title.setText(applicationDownloadErrorDialogTitle);
								largeText.setText(applicationDownloadErrorDialogLarge);
								smallText.setText(String.format(applicationDownloadErrorDialogSmall, detail));

								yes.setVisibility(View.INVISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
								no.setVisibility(View.VISIBLE);

								no.setText(dismiss);

								percentageText.setText("");

								break;
							default:
								// Any code outside 1 to 5 closes the dialog.
								cancel();
								break;
						}
					}
				});

			} else {
				// The parameter equals the stored status in this branch, so only repeated
				// downloading reports touch the text; progress is divided by 10 with integer
				// division, so 455 shows 45%.
				if (status == 2) {
					// Posting through the view also moves this update onto the main thread.
					percentageText.post(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							percentageText.setText((progress / 10) + "%");
						}
					});

				}
			}
		}
	};


	/**
	 * Returning true for ACTION_DOWN keeps the view receiving the rest of the gesture, which is
	 * how the release gets handled here.
	 */
	private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue_highlight));
					return true;
				case MotionEvent.ACTION_UP:
					// Releasing yes installs only while status is 3, dismissing the dialog first
					// and then calling installVersion with the stored version name.
					if (v.getId() == R.id.btn_yes) {
						v.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue));
						if (status == 3) {
							dismiss();
							ApplicationUpdater.installVersion(context, newVersionName);

						}
					} else {
						cancel();
					}
					return true;
				// An aborted or outside touch only restores the normal colour and triggers
				// nothing.
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
					v.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue));
					return true;
			}
			// Other actions, such as moves, are left unconsumed.
			return false;
		}
	};

}
